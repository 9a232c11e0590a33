/*
 * Wraps a handle to a table error beneath EmdrosException, extended by TableColumnException and
 * TableRowException. It keeps its own handle while handing the upcast handle to EmdrosException.
 * delete releases this object when owned, then calls super.delete.
 */
package quabevel;

public class TableException extends EmdrosException {
  private transient long swigCPtr;

  protected TableException(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.TableException_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TableException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Subclasses clear the inherited flag before calling this, so here it only zeroes the handle for
   * them.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_TableException(swigCPtr);
      }

      swigCPtr = 0;
    }
    super.delete();
  }

  public TableException() {
    this(quabevelJNI.new_TableException__SWIG_0(), true);
  }

  /**
   * usermsg is passed to quabevelJNI to build the new owned error object.
   */
  public TableException(String usermsg) {
    this(quabevelJNI.new_TableException__SWIG_1(usermsg), true);
  }

}
