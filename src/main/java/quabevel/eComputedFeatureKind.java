/*
 * Six computed-feature kinds, numbered 0 to 5 in declaration order, with kCFKNone as 0. toString
 * returns the constant's name and swigValue its int code. swigToEnum converts a code back by
 * direct index or, failing that, by a scan.
 */
package quabevel;

public final class eComputedFeatureKind {
  public final static eComputedFeatureKind kCFKNone = new eComputedFeatureKind("kCFKNone");
  public final static eComputedFeatureKind kCFKSelf = new eComputedFeatureKind("kCFKSelf");
  public final static eComputedFeatureKind kCFKFirstMonad = new eComputedFeatureKind("kCFKFirstMonad");
  public final static eComputedFeatureKind kCFKLastMonad = new eComputedFeatureKind("kCFKLastMonad");
  public final static eComputedFeatureKind kCFKMonadCount = new eComputedFeatureKind("kCFKMonadCount");
  public final static eComputedFeatureKind kCFKMonadSetLength = new eComputedFeatureKind("kCFKMonadSetLength");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eComputedFeatureKind swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Reached for any code with no matching constant, such as 6; the message names the class and
    // the code.
    throw new IllegalArgumentException("No enum " + eComputedFeatureKind.class + " with value " + swigValue);
  }

  private eComputedFeatureKind(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eComputedFeatureKind(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Makes an alias of another constant. The new instance shares that constant's code but is a
   * separate object, and the counter resumes one past the shared code.
   */
  private eComputedFeatureKind(String swigName, eComputedFeatureKind swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eComputedFeatureKind[] swigValues = { kCFKNone, kCFKSelf, kCFKFirstMonad, kCFKLastMonad, kCFKMonadCount, kCFKMonadSetLength };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
