/*
 * Connects a native EMdFDB subtype from server, database, user and password. This class holds the
 * derived pointer, and its superclass holds the upcast one.
 */
package quabevel;

public class PgEMdFDB extends EMdFDB {
  private transient long swigCPtr;
  
  protected PgEMdFDB(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.PgEMdFDB_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(PgEMdFDB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing swigCMemOwn here means super.delete() finds no ownership left and cannot free the
   * object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_PgEMdFDB(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public PgEMdFDB(String server, String database, String user, String password) {
    this(quabevelJNI.new_PgEMdFDB(server, database, user, password), true);
  }
  
}
