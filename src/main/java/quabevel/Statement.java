/*
 * Wraps a native statement built from an MQLExecEnv and exposes its result. The public constructor
 * owns the native statement, and delete frees it once.
 */
package quabevel;

public class Statement {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Statement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Statement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_Statement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Statement(MQLExecEnv execEnv) {
    this(quabevelJNI.new_Statement(MQLExecEnv.getCPtr(execEnv), execEnv), true);
  }

  public MQLResult getResult() {
    // Pointer 0 maps to null. Otherwise the MQLResult wrapper is not owned, so deleting it leaves
    // the native result to the statement's side.
    long cPtr = quabevelJNI.Statement_getResult(swigCPtr, this);
    return (cPtr == 0) ? null : new MQLResult(cPtr, false);
  }

}
