/*
 * Wraps a native exception that sits between EmdrosException and EMdFDBDBError, keeping its own
 * handle while the base receives the upcast one.
 */
package quabevel;

public class EMdFDBException extends EmdrosException {
  private transient long swigCPtr;

  protected EMdFDBException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.EMdFDBException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EMdFDBException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Freeing here clears the ownership flag first, so the super.delete call below runs with it
    // already off.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_EMdFDBException(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public EMdFDBException() {
    this(quabevelJNI.new_EMdFDBException__SWIG_0(), true);
  }

  public EMdFDBException(String s) {
    this(quabevelJNI.new_EMdFDBException__SWIG_1(s), true);
  }

}
