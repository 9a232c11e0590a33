/*
 * Three monad-set relation operations, kMSROPartOf, kMSROOverlap and kMSROStartsIn, coded 0, 1 and
 * 2 by declaration order. swigValue yields a constant's code, and swigToEnum returns the matching
 * shared instance or throws.
 */
package quabevel;

public final class eMonadSetRelationOperation {
  public final static eMonadSetRelationOperation kMSROPartOf = new eMonadSetRelationOperation("kMSROPartOf");
  public final static eMonadSetRelationOperation kMSROOverlap = new eMonadSetRelationOperation("kMSROOverlap");
  public final static eMonadSetRelationOperation kMSROStartsIn = new eMonadSetRelationOperation("kMSROStartsIn");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eMonadSetRelationOperation swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eMonadSetRelationOperation.class + " with value " + swigValue);
  }

  /**
   * Post-increment gives the first constant built the counter's current value, 0, and leaves the
   * counter at 1 for the next.
   */
  private eMonadSetRelationOperation(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eMonadSetRelationOperation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eMonadSetRelationOperation(String swigName, eMonadSetRelationOperation swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * A constant left out of this array cannot be recovered from its code, because swigToEnum
   * searches only here.
   */
  private static eMonadSetRelationOperation[] swigValues = { kMSROPartOf, kMSROOverlap, kMSROStartsIn };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
