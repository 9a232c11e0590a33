/*
 * Wraps a native database error object under EMdFDBException: the base gets the upcast handle
 * while this class keeps its own, and the public constructors create and own a new native object,
 * with or without a message.
 */
package quabevel;

public class EMdFDBDBError extends EMdFDBException {
  private transient long swigCPtr;

  protected EMdFDBDBError(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.EMdFDBDBError_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EMdFDBDBError obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_EMdFDBDBError(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public EMdFDBDBError() {
    this(quabevelJNI.new_EMdFDBDBError__SWIG_0(), true);
  }

  public EMdFDBDBError(String s) {
    this(quabevelJNI.new_EMdFDBDBError__SWIG_1(s), true);
  }

}
