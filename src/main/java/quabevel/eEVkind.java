/*
 * Seven value-kind constants, from kEVInt at 0 to kEVSetOfMonads at 6, each holding a name and an
 * int code. The constructor draws codes from the static counter in declaration order. swigToEnum
 * reverses swigValue by looking the code up in swigValues.
 */
package quabevel;

public final class eEVkind {
  public final static eEVkind kEVInt = new eEVkind("kEVInt");
  public final static eEVkind kEVEnum = new eEVkind("kEVEnum");
  public final static eEVkind kEVID_D = new eEVkind("kEVID_D");
  public final static eEVkind kEVString = new eEVkind("kEVString");
  public final static eEVkind kEVListOfInteger = new eEVkind("kEVListOfInteger");
  public final static eEVkind kEVListOfID_D = new eEVkind("kEVListOfID_D");
  public final static eEVkind kEVSetOfMonads = new eEVkind("kEVSetOfMonads");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eEVkind swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // A code of 7 or more, or below 0, ends here.
    throw new IllegalArgumentException("No enum " + eEVkind.class + " with value " + swigValue);
  }

  private eEVkind(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eEVkind(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eEVkind(String swigName, eEVkind swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after the seven constants, so each slot holds an initialized instance. Its order must
   * follow declaration order for swigToEnum's direct index to match.
   */
  private static eEVkind[] swigValues = { kEVInt, kEVEnum, kEVID_D, kEVString, kEVListOfInteger, kEVListOfID_D, kEVSetOfMonads };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
