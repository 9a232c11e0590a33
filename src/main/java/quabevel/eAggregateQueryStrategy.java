/*
 * Two constants for choosing an aggregate query strategy, numbered 0 and 1 in declaration order.
 * They are converted to and from plain int codes through swigValue and swigToEnum.
 */
package quabevel;

public final class eAggregateQueryStrategy {
  public final static eAggregateQueryStrategy kAQSOutermostFirst = new eAggregateQueryStrategy("kAQSOutermostFirst");
  public final static eAggregateQueryStrategy kAQSInnermostFirst = new eAggregateQueryStrategy("kAQSInnermostFirst");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eAggregateQueryStrategy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any code other than 0 or 1 reaches this throw instead of returning null.
    throw new IllegalArgumentException("No enum " + eAggregateQueryStrategy.class + " with value " + swigValue);
  }

  private eAggregateQueryStrategy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eAggregateQueryStrategy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eAggregateQueryStrategy(String swigName, eAggregateQueryStrategy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lists the constants in code order, so each sits at the index equal to its code. A new constant
   * must be appended here as well, or swigToEnum cannot find it and throws.
   */
  private static eAggregateQueryStrategy[] swigValues = { kAQSOutermostFirst, kAQSInnermostFirst };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
