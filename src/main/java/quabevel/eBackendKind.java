/*
 * Backend-kind constants whose int codes are read from getters in quabevelJNI while the class
 * initializes, rather than counted locally. swigValue hands the code to callers. swigToEnum maps a
 * code back, and scans the swigValues table when a code does not match its position.
 */
package quabevel;

public final class eBackendKind {
  /**
   * Each constant uses the two-argument constructor, so its code is whatever the getter returns,
   * and the counter is moved one past it.
   */
  public final static eBackendKind kBackendNone = new eBackendKind("kBackendNone", quabevelJNI.kBackendNone_get());
  public final static eBackendKind kPostgreSQL = new eBackendKind("kPostgreSQL", quabevelJNI.kPostgreSQL_get());
  public final static eBackendKind kMySQL = new eBackendKind("kMySQL", quabevelJNI.kMySQL_get());
  public final static eBackendKind kSQLite2 = new eBackendKind("kSQLite2", quabevelJNI.kSQLite2_get());
  public final static eBackendKind kSQLite3 = new eBackendKind("kSQLite3", quabevelJNI.kSQLite3_get());
  public final static eBackendKind kBPT = new eBackendKind("kBPT", quabevelJNI.kBPT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eBackendKind swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The fetched codes need not equal array indexes. When the direct check fails, this scan over
    // all six constants decides, and an unknown code falls through to the throw.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eBackendKind.class + " with value " + swigValue);
  }

  private eBackendKind(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eBackendKind(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eBackendKind(String swigName, eBackendKind swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eBackendKind[] swigValues = { kBackendNone, kPostgreSQL, kMySQL, kSQLite2, kSQLite3, kBPT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
