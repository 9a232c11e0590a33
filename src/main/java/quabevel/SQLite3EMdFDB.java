/*
 * Wraps a native database object as an EMdFDB. The constructor keeps the raw pointer in this class
 * and passes the upcast pointer, with the same ownership flag, to the parent. delete first frees
 * this class's native object (only if it is owned) and zeroes its own pointer, then runs the
 * parent's cleanup.
 */
package quabevel;

public class SQLite3EMdFDB extends EMdFDB {
  private transient long swigCPtr;

  protected SQLite3EMdFDB(long cPtr, boolean cMemoryOwn) {
    // The parent gets the pointer converted by SQLite3EMdFDB_SWIGUpcast, while swigCPtr keeps the
    // unconverted one, so this class's native calls and deleter use its own pointer.
    super(quabevelJNI.SQLite3EMdFDB_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SQLite3EMdFDB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is inherited, since it is not declared here. It is cleared before the native
   * delete, so a repeated call skips the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SQLite3EMdFDB(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SQLite3EMdFDB(String filename_database, String directories_file) {
    this(quabevelJNI.new_SQLite3EMdFDB(filename_database, directories_file), true);
  }

}
