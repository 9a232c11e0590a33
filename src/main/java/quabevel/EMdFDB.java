/*
 * Wraps a native database connection chosen by backend kind: the constructor turns the
 * eBackendKind into its int value, and getBackendKind maps the returned int back to the enum. Most
 * calls return a boolean from native code, and error text comes from errorMessage and
 * getLocalError. Values such as the minimum and maximum monad come back through array arguments or
 * a caller-supplied SetOfMonads rather than through the return value.
 */
package quabevel;

public class EMdFDB {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EMdFDB(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EMdFDB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_EMdFDB(swigCPtr);
    }
    swigCPtr = 0;
  }

  public EMdFDB(eBackendKind backend_kind) {
    // The enum crosses the native boundary as its swigValue int.
    this(quabevelJNI.new_EMdFDB(backend_kind.swigValue()), true);
  }

  public String getBackendName() {
    return quabevelJNI.EMdFDB_getBackendName(swigCPtr, this);
  }

  public eBackendKind getBackendKind() {
    return eBackendKind.swigToEnum(quabevelJNI.EMdFDB_getBackendKind(swigCPtr, this));
  }

  public boolean useDatabase(String db_node, String db_name, boolean kill_first) {
    return quabevelJNI.EMdFDB_useDatabase__SWIG_0(swigCPtr, this, db_node, db_name, kill_first);
  }

  /**
   * The two-argument overload omits kill_first and calls its own native entry point.
   */
  public boolean useDatabase(String db_node, String db_name) {
    return quabevelJNI.EMdFDB_useDatabase__SWIG_1(swigCPtr, this, db_node, db_name);
  }

  /**
   * The boolean return and the rbResult array are separate: the array is handed to native code to
   * receive the answer, so pass an array with room for it.
   */
  public boolean dbIsInitialized(boolean[] rbResult) {
    return quabevelJNI.EMdFDB_dbIsInitialized(swigCPtr, this, rbResult);
  }

  /**
   * getMin_m and getMax_m follow the same pattern, filling riMonad through native code while
   * returning a separate boolean.
   */
  public boolean getMin_m(int[] riMonad) {
    return quabevelJNI.EMdFDB_getMin_m(swigCPtr, this, riMonad);
  }

  public boolean getMax_m(int[] riMonad) {
    return quabevelJNI.EMdFDB_getMax_m(swigCPtr, this, riMonad);
  }

  /**
   * rresSom is passed by handle for the native side to fill; a null set becomes handle 0.
   */
  public boolean getAll_m_1(SetOfMonads rresSom) {
    return quabevelJNI.EMdFDB_getAll_m_1(swigCPtr, this, SetOfMonads.getCPtr(rresSom), rresSom);
  }

  public boolean createIndicesOnDatabase(String userName, String password) {
    return quabevelJNI.EMdFDB_createIndicesOnDatabase(swigCPtr, this, userName, password);
  }

  public boolean dropIndicesOnDatabase(String userName, String password) {
    return quabevelJNI.EMdFDB_dropIndicesOnDatabase(swigCPtr, this, userName, password);
  }

  /**
   * The one-argument index overloads and the three-argument ones, which add indexee and indexed
   * feature names, call different native entry points.
   */
  public boolean createIndicesOnObjectType(String sObjectType) {
    return quabevelJNI.EMdFDB_createIndicesOnObjectType__SWIG_0(swigCPtr, this, sObjectType);
  }

  public boolean dropIndicesOnObjectType(String sObjectType) {
    return quabevelJNI.EMdFDB_dropIndicesOnObjectType__SWIG_0(swigCPtr, this, sObjectType);
  }

  public boolean createIndicesOnObjectType(String sObjectType, String indexee_feature, String indexed_feature) {
    return quabevelJNI.EMdFDB_createIndicesOnObjectType__SWIG_1(swigCPtr, this, sObjectType, indexee_feature, indexed_feature);
  }

  public boolean dropIndicesOnObjectType(String sObjectType, String indexee_feature, String indexed_feature) {
    return quabevelJNI.EMdFDB_dropIndicesOnObjectType__SWIG_1(swigCPtr, this, sObjectType, indexee_feature, indexed_feature);
  }

  public boolean vacuum(boolean full) {
    return quabevelJNI.EMdFDB_vacuum(swigCPtr, this, full);
  }

  public boolean insertMonadRange(int iFirstMonad, int iLastMonad) {
    return quabevelJNI.EMdFDB_insertMonadRange(swigCPtr, this, iFirstMonad, iLastMonad);
  }

  public boolean insertMonadRangeOT(String sObjectType, int iFirstMonad, int iLastMonad) {
    return quabevelJNI.EMdFDB_insertMonadRangeOT(swigCPtr, this, sObjectType, iFirstMonad, iLastMonad);
  }

  /**
   * beginTransaction, commitTransaction and abortTransaction are each a single native call on the
   * same handle, so pairing a begin with a commit or an abort is up to the caller.
   */
  public boolean beginTransaction() {
    return quabevelJNI.EMdFDB_beginTransaction(swigCPtr, this);
  }

  public boolean commitTransaction() {
    return quabevelJNI.EMdFDB_commitTransaction(swigCPtr, this);
  }

  public boolean abortTransaction() {
    return quabevelJNI.EMdFDB_abortTransaction(swigCPtr, this);
  }

  public String errorMessage() {
    return quabevelJNI.EMdFDB_errorMessage(swigCPtr, this);
  }

  public boolean connectionOk() {
    return quabevelJNI.EMdFDB_connectionOk(swigCPtr, this);
  }

  public void clearLocalError() {
    quabevelJNI.EMdFDB_clearLocalError(swigCPtr, this);
  }

  public String getLocalError() {
    return quabevelJNI.EMdFDB_getLocalError(swigCPtr, this);
  }

}
