/*
 * Wraps a native feature value. It is built from an integer with its kind, a string, a set of
 * monads or an integer list, and read back through the getter that matches getKind. getSOM and
 * getIntegerList return wrappers that do not own what they point to, so neither may outlive this
 * value.
 */
package quabevel;

/**
 * A feature value: an integer, enumeration value, id_d, string, list of integers or id_ds, or set
 * of monads.
 */
public class EMdFValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EMdFValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EMdFValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_EMdFValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EMdFValue() {
    this(quabevelJNI.new_EMdFValue__SWIG_0(), true);
  }

  /**
   * Builds a second native value from other; the new wrapper owns it and frees it in its own
   * delete.
   */
  public EMdFValue(EMdFValue other) {
    this(quabevelJNI.new_EMdFValue__SWIG_1(EMdFValue.getCPtr(other), other), true);
  }

  /**
   * kind tells the native side how to read i, for example as an integer, an enumeration value or
   * an id_d; each kind is read back with the getter of the same name.
   */
  public EMdFValue(eEVkind kind, int i) {
    this(quabevelJNI.new_EMdFValue__SWIG_2(kind.swigValue(), i), true);
  }

  public EMdFValue(String str) {
    this(quabevelJNI.new_EMdFValue__SWIG_3(str), true);
  }

  public EMdFValue(SetOfMonads som) {
    this(quabevelJNI.new_EMdFValue__SWIG_4(SetOfMonads.getCPtr(som), som), true);
  }

  public EMdFValue(eEVkind kind, IntegerList pIntegerList) {
    this(quabevelJNI.new_EMdFValue__SWIG_5(kind.swigValue(), IntegerList.getCPtr(pIntegerList), pIntegerList), true);
  }

  public eEVkind getKind() {
    return eEVkind.swigToEnum(quabevelJNI.EMdFValue_getKind(swigCPtr, this));
  }

  public String getString() {
    return quabevelJNI.EMdFValue_getString(swigCPtr, this);
  }

  public SetOfMonads getSOM() {
    // The set only borrows the value's own; do not use it after this value is deleted.
    return new SetOfMonads(quabevelJNI.EMdFValue_getSOM(swigCPtr, this), false);
  }

  public int getID_D() {
    return quabevelJNI.EMdFValue_getID_D(swigCPtr, this);
  }

  public int getInt() {
    return quabevelJNI.EMdFValue_getInt(swigCPtr, this);
  }

  public int getEnum() {
    return quabevelJNI.EMdFValue_getEnum(swigCPtr, this);
  }

  public IntegerList getIntegerList() {
    // A zero native pointer becomes null. Otherwise the list is borrowed, with the owner flag
    // false, in the same way as the set from getSOM.
    long cPtr = quabevelJNI.EMdFValue_getIntegerList(swigCPtr, this);
    return (cPtr == 0) ? null : new IntegerList(cPtr, false);
  }

  public boolean compare(EMdFValue other, eComparisonOp op) {
    // getCPtr turns a null other into pointer 0, and op travels as its native integer.
    return quabevelJNI.EMdFValue_compare(swigCPtr, this, EMdFValue.getCPtr(other), other, op.swigValue());
  }

  public String toString() {
    return quabevelJNI.EMdFValue_toString__SWIG_0(swigCPtr, this);
  }

  /**
   * A null pCache reaches native code as 0, and enumeration values then print as numbers.
   */
  public String toString(int enum_id, SWIGTYPE_p_EnumConstCache pCache) {
    return quabevelJNI.EMdFValue_toString__SWIG_1(swigCPtr, this, enum_id, SWIGTYPE_p_EnumConstCache.getCPtr(pCache));
  }

  public void changeString(String str) {
    quabevelJNI.EMdFValue_changeString(swigCPtr, this, str);
  }

}
