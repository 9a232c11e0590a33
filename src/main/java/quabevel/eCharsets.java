/*
 * Sixteen character-set constants, numbered 0 to 15 in declaration order by the shared counter.
 * The codes follow this list rather than any number in the names: kCSUTF8 is 3 and kCSISO_8859_2
 * is 4. swigValue gives a constant's code, and swigToEnum turns a code back into its constant.
 */
package quabevel;

public final class eCharsets {
  public final static eCharsets kCSASCII = new eCharsets("kCSASCII");
  public final static eCharsets kCSISO_8859_1 = new eCharsets("kCSISO_8859_1");
  public final static eCharsets kCSISO_8859_8 = new eCharsets("kCSISO_8859_8");
  public final static eCharsets kCSUTF8 = new eCharsets("kCSUTF8");
  public final static eCharsets kCSISO_8859_2 = new eCharsets("kCSISO_8859_2");
  public final static eCharsets kCSISO_8859_3 = new eCharsets("kCSISO_8859_3");
  public final static eCharsets kCSISO_8859_4 = new eCharsets("kCSISO_8859_4");
  public final static eCharsets kCSISO_8859_5 = new eCharsets("kCSISO_8859_5");
  public final static eCharsets kCSISO_8859_6 = new eCharsets("kCSISO_8859_6");
  public final static eCharsets kCSISO_8859_7 = new eCharsets("kCSISO_8859_7");
  public final static eCharsets kCSISO_8859_9 = new eCharsets("kCSISO_8859_9");
  public final static eCharsets kCSISO_8859_10 = new eCharsets("kCSISO_8859_10");
  public final static eCharsets kCSISO_8859_13 = new eCharsets("kCSISO_8859_13");
  public final static eCharsets kCSISO_8859_14 = new eCharsets("kCSISO_8859_14");
  public final static eCharsets kCSISO_8859_15 = new eCharsets("kCSISO_8859_15");
  public final static eCharsets kCSISO_8859_16 = new eCharsets("kCSISO_8859_16");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static eCharsets swigToEnum(int swigValue) {
    // Codes equal indexes here, so any code from 0 to 15 returns straight from the array; for
    // example, 3 yields kCSUTF8.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + eCharsets.class + " with value " + swigValue);
  }

  /**
   * Takes the next counter value. Inserting a constant in the middle of the list therefore shifts
   * the code of every constant after it.
   */
  private eCharsets(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private eCharsets(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private eCharsets(String swigName, eCharsets swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order must match declaration order for the direct lookup. The constants are created
   * before this initializer runs, so every slot holds a built instance.
   */
  private static eCharsets[] swigValues = { kCSASCII, kCSISO_8859_1, kCSISO_8859_8, kCSUTF8, kCSISO_8859_2, kCSISO_8859_3, kCSISO_8859_4, kCSISO_8859_5, kCSISO_8859_6, kCSISO_8859_7, kCSISO_8859_9, kCSISO_8859_10, kCSISO_8859_13, kCSISO_8859_14, kCSISO_8859_15, kCSISO_8859_16 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
