/*
 * Enum-like class whose ten constants each pair a name with an integer swigValue. swigValue is
 * what Table.appendHeader passes to quabevelJNI, and swigToEnum maps an integer back to its
 * constant.
 */
package quabevel;

public final class TableColumnType {
  public final static TableColumnType kTCString = new TableColumnType("kTCString");
  public final static TableColumnType kTCInteger = new TableColumnType("kTCInteger");
  public final static TableColumnType kTCID_D = new TableColumnType("kTCID_D");
  public final static TableColumnType kTCMonad_m = new TableColumnType("kTCMonad_m");
  public final static TableColumnType kTCBool = new TableColumnType("kTCBool");
  public final static TableColumnType kTCEnum = new TableColumnType("kTCEnum");
  public final static TableColumnType kTCListOfInteger = new TableColumnType("kTCListOfInteger");
  public final static TableColumnType kTCListOfID_D = new TableColumnType("kTCListOfID_D");
  public final static TableColumnType kTCListOfEnum = new TableColumnType("kTCListOfEnum");
  public final static TableColumnType kTCSetOfMonads = new TableColumnType("kTCSetOfMonads");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot at index swigValue first, which works while values equal positions, e.g.
   * 3 returns swigValues[3], kTCMonad_m. Otherwise it scans every entry, and a value matching
   * none, such as 42 or -1, throws IllegalArgumentException.
   */
  public static TableColumnType swigToEnum(int swigValue) {
    if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for(int i = 0; i < swigValues.length; i++)
      if(swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TableColumnType.class + " with value " + swigValue);
  }

  /**
   * Takes the running counter, so kTCString gets 0, kTCInteger 1, and so on to kTCSetOfMonads at
   * 9.
   */
  private TableColumnType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * An explicit value moves the counter, so constants declared after this one continue from
   * swigValue+1.
   */
  private TableColumnType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Shares another constant's integer. swigToEnum would then return whichever of the two sits at
   * that index or comes first in swigValues.
   */
  private TableColumnType(String swigName, TableColumnType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order must match the values so that the index lookup in swigToEnum hits directly.
   */
  private static TableColumnType[] swigValues = { kTCString, kTCInteger, kTCID_D, kTCMonad_m, kTCBool, kTCEnum, kTCListOfInteger, kTCListOfID_D, kTCListOfEnum, kTCSetOfMonads };
  /**
   * Static initializers run in textual order, so the constants above are built while swigNext
   * still holds its default 0, and this assignment runs only after them.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
