/*
 * Wraps a native object held by a long handle, and each public method forwards that handle to a
 * static quabevelJNI call, passing the wrapper itself along with it. An instance made by the
 * public constructor owns its native object. That object is released at most once, by delete() or
 * by finalize(), and the handle is zero afterwards.
 */
package quabevel;

public class FlatStraw {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected FlatStraw(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(FlatStraw obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * The ownership flag is cleared before the release call, and the handle is zeroed after it. A
   * second call, from finalize or another thread, therefore does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_FlatStraw(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public FlatStraw(String searchSpace) {
    this(quabevelJNI.new_FlatStraw(searchSpace), true);
  }
  
  public FlatStrawConstIterator const_iterator() {
    return new FlatStrawConstIterator(quabevelJNI.FlatStraw_const_iterator(swigCPtr, this), true);
  }
  
  public void addMO(MatchedObject mo) {
    quabevelJNI.FlatStraw_addMO(swigCPtr, this, MatchedObject.getCPtr(mo), mo);
  }
  
  public void printConsole(EMdFOutput out) {
    quabevelJNI.FlatStraw_printConsole(swigCPtr, this, EMdFOutput.getCPtr(out), out);
  }
  
  public void printXML(EMdFOutput out) {
    quabevelJNI.FlatStraw_printXML(swigCPtr, this, EMdFOutput.getCPtr(out), out);
  }
  
  public void printJSON(EMdFOutput out) {
    quabevelJNI.FlatStraw_printJSON(swigCPtr, this, EMdFOutput.getCPtr(out), out);
  }
  
  public String getObjectTypeName() {
    return quabevelJNI.FlatStraw_getObjectTypeName(swigCPtr, this);
  }
  
}
