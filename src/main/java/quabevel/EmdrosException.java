/*
 * Root of the native exception wrappers. It holds the pointer that its subclasses upcast, owns it
 * only when created with true, and frees it at most once in delete. The class does not extend
 * Throwable, so these objects carry a message through what but cannot be thrown as Java
 * exceptions.
 */
package quabevel;

/**
 * Base of the exception chain. The subclasses hand it their upcast pointers.
 */
public class EmdrosException {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EmdrosException(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EmdrosException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_EmdrosException(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EmdrosException() {
    this(quabevelJNI.new_EmdrosException__SWIG_0(), true);
  }

  public EmdrosException(String msg) {
    this(quabevelJNI.new_EmdrosException__SWIG_1(msg), true);
  }

  public String what() {
    return quabevelJNI.EmdrosException_what(swigCPtr, this);
  }

}
