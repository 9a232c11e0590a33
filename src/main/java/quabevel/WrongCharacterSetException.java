/*
 * Wraps a handle to a character-set error beneath EMdFOutputException. The constructor keeps its
 * own handle while passing the parent the handle from WrongCharacterSetException_SWIGUpcast.
 * delete releases the owned object here, then hands over to the parent's delete.
 */
package quabevel;

public class WrongCharacterSetException extends EMdFOutputException {
  private transient long swigCPtr;

  protected WrongCharacterSetException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.WrongCharacterSetException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WrongCharacterSetException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The inherited swigCMemOwn is cleared before the release call, so this object is released once
   * even if delete runs again or finalize follows.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_WrongCharacterSetException(swigCPtr);
      }

      swigCPtr = 0;
    }
    super.delete();
  }

  public WrongCharacterSetException() {
    this(quabevelJNI.new_WrongCharacterSetException__SWIG_0(), true);
  }

  /**
   * usermsg is passed to quabevelJNI to build the new owned error object.
   */
  public WrongCharacterSetException(String usermsg) {
    this(quabevelJNI.new_WrongCharacterSetException__SWIG_1(usermsg), true);
  }

}
