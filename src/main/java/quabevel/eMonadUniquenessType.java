/*
 * Three monad-uniqueness settings whose int codes are fetched from getters in quabevelJNI when the
 * class initializes. The codes are therefore set on that side, not by their order here. swigToEnum
 * turns such a code back into the matching constant.
 */
package quabevel;

public final class eMonadUniquenessType {
  /**
   * The two-argument constructor stores the fetched code and sets the counter to one past it.
   */
  public final static eMonadUniquenessType kMUTUniqueFirstMonads = new eMonadUniquenessType("kMUTUniqueFirstMonads", quabevelJNI.kMUTUniqueFirstMonads_get());
  public final static eMonadUniquenessType kMUTUniqueFirstAndLastMonads = new eMonadUniquenessType("kMUTUniqueFirstAndLastMonads", quabevelJNI.kMUTUniqueFirstAndLastMonads_get());
  public final static eMonadUniquenessType kMUTNonUniqueMonads = new eMonadUniquenessType("kMUTNonUniqueMonads", quabevelJNI.kMUTNonUniqueMonads_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eMonadUniquenessType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // If the fetched codes are not 0, 1 and 2 in array order, the index check fails and this scan
    // of all three constants finds the match instead.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eMonadUniquenessType.class + " with value " + swigValue);
  }

  private eMonadUniquenessType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eMonadUniquenessType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eMonadUniquenessType(String swigName, eMonadUniquenessType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eMonadUniquenessType[] swigValues = { kMUTUniqueFirstMonads, kMUTUniqueFirstAndLastMonads, kMUTNonUniqueMonads };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
