/*
 * Wraps a native exception object: this class keeps its own handle while the EmdrosException base
 * receives the upcast handle, and the public constructors create and own a new native object, with
 * or without a message.
 */
package quabevel;

public class BadMonadsException extends EmdrosException {
  private transient long swigCPtr;

  protected BadMonadsException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.BadMonadsException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BadMonadsException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The inherited ownership flag is cleared before the native delete, so the super.delete call
    // below runs with it already off.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_BadMonadsException(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public BadMonadsException() {
    this(quabevelJNI.new_BadMonadsException__SWIG_0(), true);
  }

  public BadMonadsException(String s) {
    this(quabevelJNI.new_BadMonadsException__SWIG_1(s), true);
  }

}
