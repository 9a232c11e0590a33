package quabevel;

/**
 * Keeps its own native pointer while the base class holds the same object upcast to
 * EmdrosException. delete frees through this class's native destructor first and clears the shared
 * owner flag. It then calls the base delete, which finds that flag false and only zeroes its own
 * pointer.
 */
public class EMdFOutputException extends EmdrosException {
  private transient long swigCPtr;

  protected EMdFOutputException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.EMdFOutputException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EMdFOutputException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_EMdFOutputException(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public EMdFOutputException() {
    this(quabevelJNI.new_EMdFOutputException__SWIG_0(), true);
  }

  public EMdFOutputException(String msg) {
    this(quabevelJNI.new_EMdFOutputException__SWIG_1(msg), true);
  }

}
