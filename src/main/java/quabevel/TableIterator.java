/*
 * Wraps a handle to an iterator over a Table's rows. It moves forward or back and returns either a
 * TableRow or a single cell string. Row wrappers it returns do not own their objects, while the
 * iterator itself is owned and released through delete or finalize.
 */
package quabevel;

public class TableIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TableIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TableIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_TableIterator(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public TableIterator() {
    this(quabevelJNI.new_TableIterator__SWIG_0(), true);
  }

  /**
   * Creates an iterator over t; a null t is sent as handle zero.
   */
  public TableIterator(Table t) {
    this(quabevelJNI.new_TableIterator__SWIG_1(Table.getCPtr(t), t), true);
  }

  public TableIterator(TableIterator cpy) {
    this(quabevelJNI.new_TableIterator__SWIG_2(TableIterator.getCPtr(cpy), cpy), true);
  }

  public boolean hasNext() {
    return quabevelJNI.TableIterator_hasNext(swigCPtr, this);
  }

  /**
   * No zero check here, unlike the MatchedObject iterators, so the TableRow is always created,
   * with ownership false, and never releases the row.
   */
  public TableRow next() {
    return new TableRow(quabevelJNI.TableIterator_next__SWIG_0(swigCPtr, this), false);
  }

  public TableRow previous() {
    return new TableRow(quabevelJNI.TableIterator_previous(swigCPtr, this), false);
  }

  public TableRow current() {
    return new TableRow(quabevelJNI.TableIterator_current(swigCPtr, this), false);
  }

  /**
   * Returns the cell at column as a String rather than a whole TableRow.
   */
  public String next(int column) {
    return quabevelJNI.TableIterator_next__SWIG_1(swigCPtr, this, column);
  }

  public String getColumn(int column) {
    return quabevelJNI.TableIterator_getColumn(swigCPtr, this, column);
  }

}
