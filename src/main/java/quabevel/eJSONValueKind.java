/*
 * Six JSON value kinds, kJSONNull through kJSONObject, carried as int codes 0 to 5 that follow
 * declaration order. swigValue exposes the code and toString the constant name. swigToEnum maps a
 * code back to the shared instance, so a constant it returns can be compared with ==.
 */
package quabevel;

public final class eJSONValueKind {
  public final static eJSONValueKind kJSONNull = new eJSONValueKind("kJSONNull");
  public final static eJSONValueKind kJSONBoolean = new eJSONValueKind("kJSONBoolean");
  public final static eJSONValueKind kJSONInteger = new eJSONValueKind("kJSONInteger");
  public final static eJSONValueKind kJSONString = new eJSONValueKind("kJSONString");
  public final static eJSONValueKind kJSONList = new eJSONValueKind("kJSONList");
  public final static eJSONValueKind kJSONObject = new eJSONValueKind("kJSONObject");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eJSONValueKind swigToEnum(int swigValue) {
    // For code 4 the index check passes and kJSONList comes straight back. The loop below runs
    // only when a code and its index disagree or the code is out of range.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eJSONValueKind.class + " with value " + swigValue);
  }

  private eJSONValueKind(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eJSONValueKind(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eJSONValueKind(String swigName, eJSONValueKind swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static eJSONValueKind[] swigValues = { kJSONNull, kJSONBoolean, kJSONInteger, kJSONString, kJSONList, kJSONObject };
  private static int swigNext = 0;
  /**
   * Fixed at construction and never reassigned, so an instance's code cannot change.
   */
  private final int swigValue;
  private final String swigName;
}
