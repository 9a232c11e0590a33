/*
 * Opens a native EMdFDB subtype from server, database, user and password strings. The derived
 * pointer is kept here, and the upcast pointer is handed to the EMdFDB superclass.
 */
package quabevel;

public class MySQLEMdFDB extends EMdFDB {
  private transient long swigCPtr;
  
  protected MySQLEMdFDB(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.MySQLEMdFDB_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MySQLEMdFDB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The derived native object is freed first, so the shared ownership flag is already false when
   * super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MySQLEMdFDB(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public MySQLEMdFDB(String server, String database, String user, String password) {
    this(quabevelJNI.new_MySQLEMdFDB(server, database, user, password), true);
  }
  
}
