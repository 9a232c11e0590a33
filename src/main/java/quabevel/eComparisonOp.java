/*
 * Ten comparison-operator constants, given codes 0 to 9 in declaration order by the counter in the
 * one-argument constructor. Callers read the code with swigValue and rebuild the constant with
 * swigToEnum, which throws on any code outside the set.
 */
package quabevel;

public final class eComparisonOp {
  public final static eComparisonOp kEqual = new eComparisonOp("kEqual");
  public final static eComparisonOp kLessThan = new eComparisonOp("kLessThan");
  public final static eComparisonOp kGreaterThan = new eComparisonOp("kGreaterThan");
  public final static eComparisonOp kNotEqual = new eComparisonOp("kNotEqual");
  public final static eComparisonOp kLessThanOrEqual = new eComparisonOp("kLessThanOrEqual");
  public final static eComparisonOp kGreaterThanOrEqual = new eComparisonOp("kGreaterThanOrEqual");
  public final static eComparisonOp kTilde = new eComparisonOp("kTilde");
  public final static eComparisonOp kNotTilde = new eComparisonOp("kNotTilde");
  public final static eComparisonOp kIn = new eComparisonOp("kIn");
  public final static eComparisonOp kHas = new eComparisonOp("kHas");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eComparisonOp swigToEnum(int swigValue) {
    // The order of the tests matters: the range checks short-circuit before swigValues is indexed.
    // A code like 10 or -1 therefore skips to the loop and then to the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eComparisonOp.class + " with value " + swigValue);
  }

  private eComparisonOp(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves the counter one past it, so a later one-argument constant
   * would continue from there. None of the constants above uses this form.
   */
  private eComparisonOp(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eComparisonOp(String swigName, eComparisonOp swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eComparisonOp[] swigValues = { kEqual, kLessThan, kGreaterThan, kNotEqual, kLessThanOrEqual, kGreaterThanOrEqual, kTilde, kNotTilde, kIn, kHas };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
