/*
 * Five aggregate-function constants, each pairing a name with an int code. The one-argument
 * constructor numbers them 0 to 4 in declaration order from the static counter. swigValue hands
 * out that code, and swigToEnum maps a code back to its constant through the swigValues table.
 */
package quabevel;

public final class eAggregateFunction {
  public final static eAggregateFunction kAFMIN = new eAggregateFunction("kAFMIN");
  public final static eAggregateFunction kAFMAX = new eAggregateFunction("kAFMAX");
  public final static eAggregateFunction kAFSUM = new eAggregateFunction("kAFSUM");
  public final static eAggregateFunction kAFCOUNT_ALL = new eAggregateFunction("kAFCOUNT_ALL");
  public final static eAggregateFunction kAFCOUNT_FEATURE_COMPARISON = new eAggregateFunction("kAFCOUNT_FEATURE_COMPARISON");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eAggregateFunction swigToEnum(int swigValue) {
    // Fast path: every constant here has a code equal to its array index, so it is returned
    // without a scan; for example, 2 gives kAFSUM. The bounds tests come before the array access,
    // so -1 or 5 never index the array.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eAggregateFunction.class + " with value " + swigValue);
  }

  private eAggregateFunction(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eAggregateFunction(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eAggregateFunction(String swigName, eAggregateFunction swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eAggregateFunction[] swigValues = { kAFMIN, kAFMAX, kAFSUM, kAFCOUNT_ALL, kAFCOUNT_FEATURE_COMPARISON };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
