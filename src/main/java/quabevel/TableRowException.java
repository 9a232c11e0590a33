/*
 * Wraps a handle to a table-row error beneath TableException. It keeps its own handle and gives
 * the parent the handle from TableRowException_SWIGUpcast, releasing its own object before calling
 * TableException.delete.
 */
package quabevel;

public class TableRowException extends TableException {
  private transient long swigCPtr;

  protected TableRowException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.TableRowException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TableRowException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the inherited flag before super.delete stops TableException.delete from also calling
   * delete_TableException.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_TableRowException(swigCPtr);
      }

      swigCPtr = 0;
    }
    super.delete();
  }

  public TableRowException() {
    this(quabevelJNI.new_TableRowException__SWIG_0(), true);
  }

  /**
   * usermsg goes to quabevelJNI to build the new owned error object.
   */
  public TableRowException(String usermsg) {
    this(quabevelJNI.new_TableRowException__SWIG_1(usermsg), true);
  }

}
