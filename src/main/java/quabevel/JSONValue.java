/*
 * Wraps a native JSON value behind a long handle, with constructors that build it from nothing, a
 * boolean, a long, a kind, or a copy, and accessors that forward to quabevelJNI. Values given to
 * append or addKeyValue travel as handles while the caller's wrappers keep their own ownership
 * flags. Values read back through getObjectValue or getList come as non-owning wrappers.
 */
package quabevel;

public class JSONValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected JSONValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(JSONValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_JSONValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public JSONValue() {
    this(quabevelJNI.new_JSONValue__SWIG_0(), true);
  }
  
  public JSONValue(boolean t) {
    this(quabevelJNI.new_JSONValue__SWIG_1(t), true);
  }
  
  public JSONValue(long t) {
    this(quabevelJNI.new_JSONValue__SWIG_2(t), true);
  }
  
  public JSONValue(eJSONValueKind t) {
    // The enum is reduced to its swigValue() integer before the native call, so a null t throws
    // NullPointerException here, before anything native runs.
    this(quabevelJNI.new_JSONValue__SWIG_3(t.swigValue()), true);
  }
  
  public JSONValue(JSONValue v) {
    this(quabevelJNI.new_JSONValue__SWIG_4(JSONValue.getCPtr(v), v), true);
  }
  
  public eJSONValueKind getKind() {
    // The native int is turned back into a constant through eJSONValueKind.swigToEnum.
    return eJSONValueKind.swigToEnum(quabevelJNI.JSONValue_getKind(swigCPtr, this));
  }
  
  public String getString() {
    return quabevelJNI.JSONValue_getString(swigCPtr, this);
  }
  
  public boolean getBoolean() {
    return quabevelJNI.JSONValue_getBoolean(swigCPtr, this);
  }
  
  public long getInteger() {
    return quabevelJNI.JSONValue_getInteger(swigCPtr, this);
  }
  
  public SWIGTYPE_p_std__listT_JSONValue_p_t getList() {
    return new SWIGTYPE_p_std__listT_JSONValue_p_t(quabevelJNI.JSONValue_getList(swigCPtr, this), false);
  }
  
  public void append(JSONValue v) {
    quabevelJNI.JSONValue_append(swigCPtr, this, JSONValue.getCPtr(v), v);
  }
  
  public void addKeyValue(String s, JSONValue v) {
    quabevelJNI.JSONValue_addKeyValue(swigCPtr, this, s, JSONValue.getCPtr(v), v);
  }
  
  public JSONValue getObjectValue(String key) {
    // A zero handle from the native lookup becomes null. Any other handle is wrapped without
    // ownership, so deleting that wrapper only zeroes it and leaves the value inside this object.
    long cPtr = quabevelJNI.JSONValue_getObjectValue__SWIG_0(swigCPtr, this, key);
    return (cPtr == 0) ? null : new JSONValue(cPtr, false);
  }
  
  public SWIGTYPE_p_std__listT_std__string_t getObjectKeys() {
    // Unlike getList, the key list wrapper is built with true as its second argument.
    return new SWIGTYPE_p_std__listT_std__string_t(quabevelJNI.JSONValue_getObjectKeys(swigCPtr, this), true);
  }
  
  public boolean isFalse() {
    return quabevelJNI.JSONValue_isFalse(swigCPtr, this);
  }
  
  public boolean hasObjectKey(String key) {
    return quabevelJNI.JSONValue_hasObjectKey(swigCPtr, this, key);
  }
  
}
