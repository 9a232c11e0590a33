/*
 * Wraps a handle to one table row of string cells. Cells can be read by column, counted with size,
 * compared with another row, or walked with an owned TableRowIterator.
 */
package quabevel;

public class TableRow {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TableRow(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TableRow obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A row received from TableIterator has swigCMemOwn false, so this only zeroes its handle.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_TableRow(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public TableRow() {
    this(quabevelJNI.new_TableRow(), true);
  }

  /**
   * The iterator owns its handle, independent of whether this row is owned.
   */
  public TableRowIterator iterator() {
    return new TableRowIterator(quabevelJNI.TableRow_iterator(swigCPtr, this), true);
  }

  public String getColumn(int column) {
    return quabevelJNI.TableRow_getColumn(swigCPtr, this, column);
  }

  public long size() {
    return quabevelJNI.TableRow_size(swigCPtr, this);
  }

  /**
   * Overloads equals rather than overriding Object.equals, so equals(Object) still compares rows
   * by identity.
   */
  public boolean equals(TableRow row) {
    return quabevelJNI.TableRow_equals(swigCPtr, this, TableRow.getCPtr(row), row);
  }

}
