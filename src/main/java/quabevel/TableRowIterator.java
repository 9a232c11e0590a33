/*
 * Wraps a handle to an iterator over one TableRow's cells. It moves forward with next and back
 * with previous, reads current, or reads any column directly, always returning plain Strings.
 */
package quabevel;

public class TableRowIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TableRowIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TableRowIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper calls delete_TableRowIterator; the handle is zeroed in every case.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_TableRowIterator(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  /**
   * Iterates over row's cells; a null row is sent to quabevelJNI as handle zero.
   */
  public TableRowIterator(TableRow row) {
    this(quabevelJNI.new_TableRowIterator__SWIG_0(TableRow.getCPtr(row), row), true);
  }

  public TableRowIterator() {
    this(quabevelJNI.new_TableRowIterator__SWIG_1(), true);
  }

  /**
   * Builds a separate owned iterator from cpy's handle.
   */
  public TableRowIterator(TableRowIterator cpy) {
    this(quabevelJNI.new_TableRowIterator__SWIG_2(TableRowIterator.getCPtr(cpy), cpy), true);
  }

  public boolean hasNext() {
    return quabevelJNI.TableRowIterator_hasNext(swigCPtr, this);
  }

  public String next() {
    return quabevelJNI.TableRowIterator_next(swigCPtr, this);
  }

  public String previous() {
    return quabevelJNI.TableRowIterator_previous(swigCPtr, this);
  }

  public String current() {
    return quabevelJNI.TableRowIterator_current(swigCPtr, this);
  }

  /**
   * Reads by column number through the iterator rather than its current position.
   */
  public String getColumn(int column) {
    return quabevelJNI.TableRowIterator_getColumn(swigCPtr, this, column);
  }

}
