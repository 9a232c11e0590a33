/*
 * Enumeration of the three output kinds, as final objects with private constructors. The kinds are
 * numbered 0, 1 and 2 in the order they are declared. swigValue gives the integer sent to native
 * code, and swigToEnum maps an integer back to the constant.
 */
package quabevel;

public final class eOutputKind {
  public final static eOutputKind kOKConsole = new eOutputKind("kOKConsole");
  public final static eOutputKind kOKXML = new eOutputKind("kOKXML");
  public final static eOutputKind kOKJSON = new eOutputKind("kOKJSON");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path indexes swigValues directly when a value equals its position, as all three do
   * here. The loop covers constants with explicit values, and an unknown value such as 3 or -1
   * throws IllegalArgumentException.
   */
  public static eOutputKind swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eOutputKind.class + " with value " + swigValue);
  }

  private eOutputKind(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eOutputKind(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eOutputKind(String swigName, eOutputKind swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eOutputKind[] swigValues = { kOKConsole, kOKXML, kOKJSON };
  /**
   * Static fields are initialized in textual order. The three constants therefore read swigNext at
   * its default 0 and leave it at 3, and this initializer then sets it back to 0. swigValues is
   * filled only after the constants exist.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

