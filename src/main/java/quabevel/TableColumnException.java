/*
 * Wraps a handle to a table-column error beneath TableException. The constructor keeps its own
 * handle while giving TableException the handle from TableColumnException_SWIGUpcast. delete then
 * releases the owned object here before delegating upward.
 */
package quabevel;

public class TableColumnException extends TableException {
  /**
   * Handle to this subclass's object, kept apart from the upcast handle the parent holds.
   */
  private transient long swigCPtr;

  protected TableColumnException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.TableColumnException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TableColumnException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is inherited and cleared here first, so TableException.delete then sees it false
   * and skips delete_TableException, releasing through one call only.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_TableColumnException(swigCPtr);
      }

      swigCPtr = 0;
    }
    super.delete();
  }

  public TableColumnException() {
    this(quabevelJNI.new_TableColumnException__SWIG_0(), true);
  }

  public TableColumnException(String usermsg) {
    this(quabevelJNI.new_TableColumnException__SWIG_1(usermsg), true);
  }

}
