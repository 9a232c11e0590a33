/*
 * Wraps a native exception object under EmdrosException; the two public constructors create a
 * native object, with or without the string s, and this wrapper owns it.
 */
package quabevel;

public class EMdFNULLValueException extends EmdrosException {
  private transient long swigCPtr;

  protected EMdFNULLValueException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.EMdFNULLValueException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EMdFNULLValueException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_EMdFNULLValueException(swigCPtr);
    }
    // The handle is zeroed whether or not it was owned, and the base class's delete runs after it.
    swigCPtr = 0;
    super.delete();
  }

  public EMdFNULLValueException() {
    this(quabevelJNI.new_EMdFNULLValueException__SWIG_0(), true);
  }

  public EMdFNULLValueException(String s) {
    this(quabevelJNI.new_EMdFNULLValueException__SWIG_1(s), true);
  }

}
