/*
 * Exposes the fields of a native execution environment as getter and setter pairs, each forwarding
 * to quabevelJNI with this wrapper's handle. Object fields are set by passing another wrapper's
 * handle and read back as new non-owning wrappers. A getter called twice therefore returns two
 * distinct Java objects for one handle, and deleting them never releases what they point at. The
 * one public constructor takes a database and an output wrapper and owns the resulting
 * environment.
 */
package quabevel;

public class MQLExecEnv {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected MQLExecEnv(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MQLExecEnv obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MQLExecEnv(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setM_bContinueExecution(boolean value) {
    quabevelJNI.MQLExecEnv_m_bContinueExecution_set(swigCPtr, this, value);
  }
  
  public boolean getM_bContinueExecution() {
    return quabevelJNI.MQLExecEnv_m_bContinueExecution_get(swigCPtr, this);
  }
  
  public void setPCallback(MQLResultCallback value) {
    // Only the handle is stored, and the caller's MQLResultCallback wrapper keeps its own
    // ownership flag and lifetime.
    quabevelJNI.MQLExecEnv_pCallback_set(swigCPtr, this, MQLResultCallback.getCPtr(value), value);
  }
  
  public MQLResultCallback getPCallback() {
    long cPtr = quabevelJNI.MQLExecEnv_pCallback_get(swigCPtr, this);
    // A zero handle in the field becomes null here.
    return (cPtr == 0) ? null : new MQLResultCallback(cPtr, false);
  }
  
  public void setPStatement(Statement value) {
    quabevelJNI.MQLExecEnv_pStatement_set(swigCPtr, this, Statement.getCPtr(value), value);
  }
  
  public Statement getPStatement() {
    long cPtr = quabevelJNI.MQLExecEnv_pStatement_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Statement(cPtr, false);
  }
  
  /**
   * The call carries no environment handle, so this value is not tied to any one MQLExecEnv
   * instance.
   */
  public static void setM_EmptySheaf(Sheaf value) {
    quabevelJNI.MQLExecEnv_m_EmptySheaf_set(Sheaf.getCPtr(value), value);
  }
  
  public static Sheaf getM_EmptySheaf() {
    long cPtr = quabevelJNI.MQLExecEnv_m_EmptySheaf_get();
    return (cPtr == 0) ? null : new Sheaf(cPtr, false);
  }
  
  public void setPDB(EMdFDB value) {
    quabevelJNI.MQLExecEnv_pDB_set(swigCPtr, this, EMdFDB.getCPtr(value), value);
  }
  
  public EMdFDB getPDB() {
    long cPtr = quabevelJNI.MQLExecEnv_pDB_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EMdFDB(cPtr, false);
  }
  
  public void setPOut(EMdFOutput value) {
    quabevelJNI.MQLExecEnv_pOut_set(swigCPtr, this, EMdFOutput.getCPtr(value), value);
  }
  
  public EMdFOutput getPOut() {
    long cPtr = quabevelJNI.MQLExecEnv_pOut_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EMdFOutput(cPtr, false);
  }
  
  public void setPError(MQLError value) {
    quabevelJNI.MQLExecEnv_pError_set(swigCPtr, this, MQLError.getCPtr(value), value);
  }
  
  public MQLError getPError() {
    long cPtr = quabevelJNI.MQLExecEnv_pError_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MQLError(cPtr, false);
  }
  
  public MQLExecEnv(EMdFDB new_pDB, EMdFOutput new_pOut) {
    // A null database or output is passed on as handle 0.
    this(quabevelJNI.new_MQLExecEnv(EMdFDB.getCPtr(new_pDB), new_pDB, EMdFOutput.getCPtr(new_pOut), new_pOut), true);
  }
  
  public void setNCompilerStage(int value) {
    quabevelJNI.MQLExecEnv_nCompilerStage_set(swigCPtr, this, value);
  }
  
  public int getNCompilerStage() {
    return quabevelJNI.MQLExecEnv_nCompilerStage_get(swigCPtr, this);
  }
  
  public void clean() {
    quabevelJNI.MQLExecEnv_clean(swigCPtr, this);
  }
  
}
