/*
 * Wraps a native result that also acts as a Table, keeping two handles: its own and the upcast one
 * held by the Table superclass. Predicates report which shape the result has. The getters return
 * non-owning Sheaf, FlatSheaf or Table wrappers, and the flatten overloads forward to quabevelJNI
 * and return its boolean.
 */
package quabevel;

public class MQLResult extends Table {
  private transient long swigCPtr;
  
  protected MQLResult(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the handle from quabevelJNI.MQLResult_SWIGUpcast rather than cPtr
    // itself, together with the same ownership flag.
    super(quabevelJNI.MQLResult_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MQLResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * When the object is owned, swigCMemOwn is cleared before delete_MQLResult, so the
   * super.delete() that follows finds it false and only zeroes the Table handle. The native object
   * is released once, through the subclass call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MQLResult(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean isSheaf() {
    return quabevelJNI.MQLResult_isSheaf(swigCPtr, this);
  }
  
  public boolean isFlatSheaf() {
    return quabevelJNI.MQLResult_isFlatSheaf(swigCPtr, this);
  }
  
  public boolean isTable() {
    return quabevelJNI.MQLResult_isTable(swigCPtr, this);
  }
  
  public Sheaf getSheaf() {
    long cPtr = quabevelJNI.MQLResult_getSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new Sheaf(cPtr, false);
  }
  
  public FlatSheaf getFlatSheaf() {
    long cPtr = quabevelJNI.MQLResult_getFlatSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new FlatSheaf(cPtr, false);
  }
  
  public Table getTable() {
    long cPtr = quabevelJNI.MQLResult_getTable(swigCPtr, this);
    return (cPtr == 0) ? null : new Table(cPtr, false);
  }
  
  public void out(EMdFOutput pOut) {
    quabevelJNI.MQLResult_out(swigCPtr, this, EMdFOutput.getCPtr(pOut), pOut);
  }
  
  public static void printDTD(EMdFOutput pOut) {
    quabevelJNI.MQLResult_printDTD(EMdFOutput.getCPtr(pOut), pOut);
  }
  
  public boolean flatten() {
    return quabevelJNI.MQLResult_flatten__SWIG_0(swigCPtr, this);
  }
  
  public boolean flatten(StringList sl, EMdFDB pDB) {
    return quabevelJNI.MQLResult_flatten__SWIG_1(swigCPtr, this, StringList.getCPtr(sl), sl, EMdFDB.getCPtr(pDB), pDB);
  }
  
  public MQLResult() {
    this(quabevelJNI.new_MQLResult(), true);
  }
  
}
