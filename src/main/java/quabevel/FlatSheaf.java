/*
 * Wraps a native flat sheaf. It is filled through addMO or addFlatStraw, marked failed with
 * setIsFail, and printed to an EMdFOutput as console text, XML or JSON. const_iterator returns an
 * iterator this wrapper owns; the straws that iterator yields are borrowed and depend on this
 * sheaf staying alive.
 */
package quabevel;

/**
 * The matched objects of a query grouped by object type, one FlatStraw per type.
 */
public class FlatSheaf {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FlatSheaf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlatSheaf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_FlatSheaf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FlatSheaf() {
    this(quabevelJNI.new_FlatSheaf(), true);
  }

  /**
   * The boolean comes straight from native code; mo crosses over only as its native pointer.
   */
  public boolean addMO(MatchedObject mo) {
    return quabevelJNI.FlatSheaf_addMO(swigCPtr, this, MatchedObject.getCPtr(mo), mo);
  }

  public void setIsFail(boolean bIsFail) {
    quabevelJNI.FlatSheaf_setIsFail(swigCPtr, this, bIsFail);
  }

  public boolean isFail() {
    return quabevelJNI.FlatSheaf_isFail(swigCPtr, this);
  }

  public void printConsole(EMdFOutput pOut) {
    quabevelJNI.FlatSheaf_printConsole(swigCPtr, this, EMdFOutput.getCPtr(pOut), pOut);
  }

  public void printXML(EMdFOutput pOut) {
    quabevelJNI.FlatSheaf_printXML(swigCPtr, this, EMdFOutput.getCPtr(pOut), pOut);
  }

  public void printJSON(EMdFOutput pOut) {
    quabevelJNI.FlatSheaf_printJSON(swigCPtr, this, EMdFOutput.getCPtr(pOut), pOut);
  }

  /**
   * Static: writes the flat-sheaf DTD to pOut without needing a sheaf.
   */
  public static void printDTD(EMdFOutput pOut) {
    quabevelJNI.FlatSheaf_printDTD(EMdFOutput.getCPtr(pOut), pOut);
  }

  public void addFlatStraw(int object_type_id, FlatStraw pFlatStraw) {
    quabevelJNI.FlatSheaf_addFlatStraw(swigCPtr, this, object_type_id, FlatStraw.getCPtr(pFlatStraw), pFlatStraw);
  }

  public FlatSheafConstIterator const_iterator() {
    // Passing true makes the caller's iterator free its native object in its own delete or
    // finalizer, apart from the sheaf.
    return new FlatSheafConstIterator(quabevelJNI.FlatSheaf_const_iterator(swigCPtr, this), true);
  }

}
