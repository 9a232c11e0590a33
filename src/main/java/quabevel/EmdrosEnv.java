/*
 * Wraps a native environment that runs MQL from a string, a file or a stream and keeps what the
 * last run left. A run goes through an execute method, then isSheaf, isFlatSheaf or isTable to
 * learn which kind of result is held, then the matching get method to read it. A takeOver method
 * keeps a result past the next statement. When a run fails, getDBError and getCompilerError give
 * the reasons, and clearErrors resets them. Every method passes swigCPtr, which is 0 after delete.
 */
package quabevel;

/**
 * The environment a caller opens: a database handle, an output and the MQL compiler's
 * environment. The caller loads the native library before the first call.
 */
public class EmdrosEnv {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EmdrosEnv(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EmdrosEnv obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Each public constructor passes true, so a constructed environment is freed here once. The flag
   * is cleared before the native call, so a second delete, or the finalizer after an explicit one,
   * frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_EmdrosEnv(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * output_stream is KSTDOUT or KSTDERR. A null enum argument throws NullPointerException before
   * any native call.
   */
  public EmdrosEnv(SWIGTYPE_p_std__ostream output_stream, eOutputKind output_kind, eCharsets charset, String hostname, String user, String password, String initial_db, eBackendKind backend_kind) {
    this(quabevelJNI.new_EmdrosEnv__SWIG_0(SWIGTYPE_p_std__ostream.getCPtr(output_stream), output_kind.swigValue(), charset.swigValue(), hostname, user, password, initial_db, backend_kind.swigValue()), true);
  }

  /**
   * Leaves the back end to the native default, SQLite 3.
   */
  public EmdrosEnv(SWIGTYPE_p_std__ostream output_stream, eOutputKind output_kind, eCharsets charset, String hostname, String user, String password, String initial_db) {
    this(quabevelJNI.new_EmdrosEnv__SWIG_1(SWIGTYPE_p_std__ostream.getCPtr(output_stream), output_kind.swigValue(), charset.swigValue(), hostname, user, password, initial_db), true);
  }

  /**
   * Writes to standard output.
   */
  public EmdrosEnv(eOutputKind output_kind, eCharsets charset, String hostname, String user, String password, String initial_db, eBackendKind backend_kind) {
    this(quabevelJNI.new_EmdrosEnv__SWIG_2(output_kind.swigValue(), charset.swigValue(), hostname, user, password, initial_db, backend_kind.swigValue()), true);
  }

  /**
   * Both defaults at once: standard output and the native default back end. Example opens a SQLite
   * file this way, with empty host, user and password.
   */
  public EmdrosEnv(eOutputKind output_kind, eCharsets charset, String hostname, String user, String password, String initial_db) {
    this(quabevelJNI.new_EmdrosEnv__SWIG_3(output_kind.swigValue(), charset.swigValue(), hostname, user, password, initial_db), true);
  }

  public String getBackendName() {
    return quabevelJNI.EmdrosEnv_getBackendName(swigCPtr, this);
  }

  /**
   * The returned boolean is the database's success; bResult[0] receives the compiler's.
   */
  public boolean executeString(String input, boolean[] bResult, boolean bPrintResult, boolean bReportError) {
    // bResult must be an array of at least one element, since the native side writes into its
    // first slot. A run has worked only when the return value and bResult[0] are both true, which
    // is how Example and BackendsTest.run check it.
    return quabevelJNI.EmdrosEnv_executeString__SWIG_0(swigCPtr, this, input, bResult, bPrintResult, bReportError);
  }

  /**
   * Only the callback's pointer is kept during the call; keep pCallback referenced until it
   * returns.
   */
  public boolean executeString(String input, boolean[] bResult, boolean bPrintResult, boolean bReportError, MQLResultCallback pCallback) {
    return quabevelJNI.EmdrosEnv_executeString__SWIG_1(swigCPtr, this, input, bResult, bPrintResult, bReportError, MQLResultCallback.getCPtr(pCallback), pCallback);
  }

  public boolean executeFile(String filename, boolean[] bResult, boolean bPrintResult, boolean bReportError, MQLResultCallback pCallback) {
    // Same contract as executeString, reading the MQL from the named file. getCPtr turns a null
    // pCallback into 0 before the native call.
    return quabevelJNI.EmdrosEnv_executeFile__SWIG_0(swigCPtr, this, filename, bResult, bPrintResult, bReportError, MQLResultCallback.getCPtr(pCallback), pCallback);
  }

  public boolean executeFile(String filename, boolean[] bResult, boolean bPrintResult, boolean bReportError) {
    return quabevelJNI.EmdrosEnv_executeFile__SWIG_1(swigCPtr, this, filename, bResult, bPrintResult, bReportError);
  }

  public boolean executeStream(SWIGTYPE_p_std__istream strin, boolean[] bResult, boolean bPrintResult, boolean bReportError, MQLResultCallback pCallback) {
    // Same contract again, reading from a native input stream.
    return quabevelJNI.EmdrosEnv_executeStream__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__istream.getCPtr(strin), bResult, bPrintResult, bReportError, MQLResultCallback.getCPtr(pCallback), pCallback);
  }

  public boolean executeStream(SWIGTYPE_p_std__istream strin, boolean[] bResult, boolean bPrintResult, boolean bReportError) {
    return quabevelJNI.EmdrosEnv_executeStream__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__istream.getCPtr(strin), bResult, bPrintResult, bReportError);
  }

  public void clean() {
    quabevelJNI.EmdrosEnv_clean(swigCPtr, this);
  }

  public boolean connectionOk() {
    return quabevelJNI.EmdrosEnv_connectionOk(swigCPtr, this);
  }

  public boolean vacuum(boolean bAnalyze) {
    return quabevelJNI.EmdrosEnv_vacuum(swigCPtr, this, bAnalyze);
  }

  /**
   * Out values come back in the first slot of one-element arrays, while the returned boolean
   * reports whether the call worked.
   */
  public boolean getMin_m(int[] min_m) {
    return quabevelJNI.EmdrosEnv_getMin_m(swigCPtr, this, min_m);
  }

  public boolean getMax_m(int[] max_m) {
    return quabevelJNI.EmdrosEnv_getMax_m(swigCPtr, this, max_m);
  }

  public boolean getAll_m_1(SetOfMonads som) {
    return quabevelJNI.EmdrosEnv_getAll_m_1(swigCPtr, this, SetOfMonads.getCPtr(som), som);
  }

  /**
   * bDBOK[0] receives whether the database lookup worked, apart from the name that is returned.
   */
  public String getEnumConstNameFromValue(int value, String enum_name, boolean[] bDBOK) {
    return quabevelJNI.EmdrosEnv_getEnumConstNameFromValue(swigCPtr, this, value, enum_name, bDBOK);
  }

  /**
   * BackendsTest shows that on PostgreSQL, once a statement fails inside an open transaction, the
   * later COMMIT fails and its error says the transaction rolled back.
   */
  public boolean beginTransaction() {
    return quabevelJNI.EmdrosEnv_beginTransaction(swigCPtr, this);
  }

  public boolean commitTransaction() {
    return quabevelJNI.EmdrosEnv_commitTransaction(swigCPtr, this);
  }

  public boolean abortTransaction() {
    return quabevelJNI.EmdrosEnv_abortTransaction(swigCPtr, this);
  }

  /**
   * Tell which kind of result the last statement left, so the caller picks the matching getter.
   * BackendsTest.run tries isTable before isSheaf and records "-" when neither holds.
   */
  public boolean isSheaf() {
    return quabevelJNI.EmdrosEnv_isSheaf(swigCPtr, this);
  }

  public boolean isFlatSheaf() {
    return quabevelJNI.EmdrosEnv_isFlatSheaf(swigCPtr, this);
  }

  public boolean isTable() {
    return quabevelJNI.EmdrosEnv_isTable(swigCPtr, this);
  }

  /**
   * The get methods return non-owning wrappers over what the environment holds, valid until the
   * next statement; a zero pointer gives null.
   */
  public MQLResult getResult() {
    long cPtr = quabevelJNI.EmdrosEnv_getResult(swigCPtr, this);
    return (cPtr == 0) ? null : new MQLResult(cPtr, false);
  }

  public Sheaf getSheaf() {
    long cPtr = quabevelJNI.EmdrosEnv_getSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new Sheaf(cPtr, false);
  }

  public FlatSheaf getFlatSheaf() {
    long cPtr = quabevelJNI.EmdrosEnv_getFlatSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new FlatSheaf(cPtr, false);
  }

  public Table getTable() {
    long cPtr = quabevelJNI.EmdrosEnv_getTable(swigCPtr, this);
    return (cPtr == 0) ? null : new Table(cPtr, false);
  }

  public Statement getStatement() {
    long cPtr = quabevelJNI.EmdrosEnv_getStatement(swigCPtr, this);
    return (cPtr == 0) ? null : new Statement(cPtr, false);
  }

  public String getEmdrosVersion() {
    return quabevelJNI.EmdrosEnv_getEmdrosVersion(swigCPtr, this);
  }

  /**
   * The takeOver methods hand the object over: the wrapper owns it, and the environment forgets
   * it.
   */
  public MQLResult takeOverResult() {
    long cPtr = quabevelJNI.EmdrosEnv_takeOverResult(swigCPtr, this);
    return (cPtr == 0) ? null : new MQLResult(cPtr, true);
  }

  public Sheaf takeOverSheaf() {
    long cPtr = quabevelJNI.EmdrosEnv_takeOverSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new Sheaf(cPtr, true);
  }

  public FlatSheaf takeOverFlatSheaf() {
    long cPtr = quabevelJNI.EmdrosEnv_takeOverFlatSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new FlatSheaf(cPtr, true);
  }

  public Table takeOverTable() {
    long cPtr = quabevelJNI.EmdrosEnv_takeOverTable(swigCPtr, this);
    return (cPtr == 0) ? null : new Table(cPtr, true);
  }

  public Statement takeOverStatement() {
    long cPtr = quabevelJNI.EmdrosEnv_takeOverStatement(swigCPtr, this);
    return (cPtr == 0) ? null : new Statement(cPtr, true);
  }

  /**
   * After a refused login, BackendsTest finds the server's own refusal text here. Compiler errors
   * are kept apart in getCompilerError.
   */
  public String getDBError() {
    return quabevelJNI.EmdrosEnv_getDBError(swigCPtr, this);
  }

  public String getCompilerError() {
    return quabevelJNI.EmdrosEnv_getCompilerError(swigCPtr, this);
  }

  public int getLastCompilerStage() {
    return quabevelJNI.EmdrosEnv_getLastCompilerStage(swigCPtr, this);
  }

  public void clearErrors() {
    quabevelJNI.EmdrosEnv_clearErrors(swigCPtr, this);
  }

  /**
   * One overload per printable type; each prints in the environment's kind of output.
   */
  public void out(String str) {
    quabevelJNI.EmdrosEnv_out__SWIG_0(swigCPtr, this, str);
  }

  public void out(MQLResult pResult) {
    quabevelJNI.EmdrosEnv_out__SWIG_1(swigCPtr, this, MQLResult.getCPtr(pResult), pResult);
  }

  public void out(Sheaf pSheaf) {
    quabevelJNI.EmdrosEnv_out__SWIG_2(swigCPtr, this, Sheaf.getCPtr(pSheaf), pSheaf);
  }

  public void out(FlatSheaf pFlatSheaf) {
    quabevelJNI.EmdrosEnv_out__SWIG_3(swigCPtr, this, FlatSheaf.getCPtr(pFlatSheaf), pFlatSheaf);
  }

  public void out(Table pTable) {
    quabevelJNI.EmdrosEnv_out__SWIG_4(swigCPtr, this, Table.getCPtr(pTable), pTable);
  }

  public void out(SetOfMonads pSOM) {
    quabevelJNI.EmdrosEnv_out__SWIG_5(swigCPtr, this, SetOfMonads.getCPtr(pSOM), pSOM);
  }

  public void printXMLDecl() {
    quabevelJNI.EmdrosEnv_printXMLDecl(swigCPtr, this);
  }

  public void printDTDStart(String root_element) {
    quabevelJNI.EmdrosEnv_printDTDStart(swigCPtr, this, root_element);
  }

  public void printDTDEnd() {
    quabevelJNI.EmdrosEnv_printDTDEnd(swigCPtr, this);
  }

  public void printDTDMQLResult() {
    quabevelJNI.EmdrosEnv_printDTDMQLResult(swigCPtr, this);
  }

  public void printDTDTable() {
    quabevelJNI.EmdrosEnv_printDTDTable(swigCPtr, this);
  }

  public void printDTDSheaf() {
    quabevelJNI.EmdrosEnv_printDTDSheaf(swigCPtr, this);
  }

  public void printDTDFlatSheaf() {
    quabevelJNI.EmdrosEnv_printDTDFlatSheaf(swigCPtr, this);
  }

  /**
   * The returned wrapper does not own the native object, so deleting it frees nothing; it depends
   * on this environment staying alive.
   */
  public MQLExecEnv getMQLEE() {
    long cPtr = quabevelJNI.EmdrosEnv_getMQLEE(swigCPtr, this);
    return (cPtr == 0) ? null : new MQLExecEnv(cPtr, false);
  }

}
