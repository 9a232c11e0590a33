/*
 * Wraps a handle to a table of string cells. It is filled by appending headers with a
 * TableColumnType, appending cells, and starting rows. Rows are then reached through TableIterator
 * handles to read, update, erase or find them, and the table can be written to an EMdFOutput as
 * console text, XML or JSON. Iterators returned here own their handles. Iterators and outputs
 * passed in are given to quabevelJNI only by handle, with null sent as zero.
 */
package quabevel;

public class Table {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Table(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Table obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases the table only when owned. Clearing the flag first keeps a later finalize from
   * releasing it again.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_Table(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public Table() {
    this(quabevelJNI.new_Table(), true);
  }

  public void append(String s) {
    quabevelJNI.Table_append(swigCPtr, this, s);
  }

  public void newline() {
    quabevelJNI.Table_newline(swigCPtr, this);
  }

  /**
   * type.swigValue() sends the column type as its integer, e.g. kTCInteger as 1.
   */
  public void appendHeader(String header, TableColumnType type, String type_name) {
    quabevelJNI.Table_appendHeader__SWIG_0(swigCPtr, this, header, type.swigValue(), type_name);
  }

  /**
   * Calls a separate quabevelJNI entry instead of passing a type_name.
   */
  public void appendHeader(String header, TableColumnType type) {
    quabevelJNI.Table_appendHeader__SWIG_1(swigCPtr, this, header, type.swigValue());
  }

  /**
   * row travels by handle plus wrapper; what is the new cell text and ColumnNumber selects the
   * cell.
   */
  public void updateRow(TableIterator row, String what, int ColumnNumber) {
    quabevelJNI.Table_updateRow(swigCPtr, this, TableIterator.getCPtr(row), row, what, ColumnNumber);
  }

  public void startNewRow() {
    quabevelJNI.Table_startNewRow(swigCPtr, this);
  }

  /**
   * The returned iterator owns its handle and must be deleted or finalized separately from the
   * table.
   */
  public TableIterator iterator() {
    return new TableIterator(quabevelJNI.Table_iterator(swigCPtr, this), true);
  }

  /**
   * Sends one screener string and column number, with only_one; the overloads without only_one and
   * those with a second string and column pair each use their own quabevelJNI entry.
   */
  public TableIterator find(String screener_starts_with, int screener_column_nr, boolean only_one) {
    return new TableIterator(quabevelJNI.Table_find__SWIG_0(swigCPtr, this, screener_starts_with, screener_column_nr, only_one), true);
  }

  public TableIterator find(String screener_starts_with, int screener_column_nr) {
    return new TableIterator(quabevelJNI.Table_find__SWIG_1(swigCPtr, this, screener_starts_with, screener_column_nr), true);
  }

  public TableIterator find(String screener_starts_with, int screener_column_nr, String screener_starts_with2, int screener_column_nr2, boolean only_one) {
    return new TableIterator(quabevelJNI.Table_find__SWIG_2(swigCPtr, this, screener_starts_with, screener_column_nr, screener_starts_with2, screener_column_nr2, only_one), true);
  }

  public TableIterator find(String screener_starts_with, int screener_column_nr, String screener_starts_with2, int screener_column_nr2) {
    return new TableIterator(quabevelJNI.Table_find__SWIG_3(swigCPtr, this, screener_starts_with, screener_column_nr, screener_starts_with2, screener_column_nr2), true);
  }

  /**
   * row is passed by handle; a null row reaches quabevelJNI as handle zero.
   */
  public void erase(TableIterator row) {
    quabevelJNI.Table_erase(swigCPtr, this, TableIterator.getCPtr(row), row);
  }

  public void clear() {
    quabevelJNI.Table_clear(swigCPtr, this);
  }

  public String getColumn(TableIterator row, int column) {
    return quabevelJNI.Table_getColumn(swigCPtr, this, TableIterator.getCPtr(row), row, column);
  }

  public void printConsole(EMdFOutput file) {
    quabevelJNI.Table_printConsole(swigCPtr, this, EMdFOutput.getCPtr(file), file);
  }

  public void printXML(EMdFOutput file) {
    quabevelJNI.Table_printXML(swigCPtr, this, EMdFOutput.getCPtr(file), file);
  }

  public void printJSON(EMdFOutput file) {
    quabevelJNI.Table_printJSON(swigCPtr, this, EMdFOutput.getCPtr(file), file);
  }

  /**
   * Static, so it needs only the output handle and no table.
   */
  public static void printDTD(EMdFOutput file) {
    quabevelJNI.Table_printDTD(EMdFOutput.getCPtr(file), file);
  }

  public int size() {
    return quabevelJNI.Table_size(swigCPtr, this);
  }

  /**
   * This overloads rather than overrides Object.equals, so equals(Object), hashCode and hash-based
   * collections still treat Table wrappers by identity.
   */
  public boolean equals(Table sheet) {
    return quabevelJNI.Table_equals(swigCPtr, this, Table.getCPtr(sheet), sheet);
  }

}
