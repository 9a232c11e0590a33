/*
 * Four object kinds coded 0 to 3 in declaration order, with kMOKNIL_mo as 0 and kMOKID_M as 3. The
 * codes come from the counter in the one-argument constructor and are mapped back by swigToEnum.
 */
package quabevel;

public final class eMOKind {
  public final static eMOKind kMOKNIL_mo = new eMOKind("kMOKNIL_mo");
  public final static eMOKind kMOKEMPTY_mo = new eMOKind("kMOKEMPTY_mo");
  public final static eMOKind kMOKID_D = new eMOKind("kMOKID_D");
  public final static eMOKind kMOKID_M = new eMOKind("kMOKID_M");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eMOKind swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any code other than 0 through 3 throws IllegalArgumentException here rather than returning
    // null.
    throw new IllegalArgumentException("No enum " + eMOKind.class + " with value " + swigValue);
  }

  private eMOKind(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eMOKind(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eMOKind(String swigName, eMOKind swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eMOKind[] swigValues = { kMOKNIL_mo, kMOKEMPTY_mo, kMOKID_D, kMOKID_M };
  /**
   * Its initializer runs after the four constants are built, by which time they have already taken
   * codes 0 to 3 counting from the int default 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
