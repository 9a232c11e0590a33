/*
 * Specializes MQLResultCallback for an MQLExecEnv. Each overridden method calls its own
 * quabevelJNI entry with the subclass handle, not the upcast handle kept by the superclass. Built
 * with ownership, it releases its native object once, because delete() clears the inherited
 * swigCMemOwn before super.delete() runs.
 */
package quabevel;

public class MQLResultCallbackOutput extends MQLResultCallback {
  private transient long swigCPtr;
  
  protected MQLResultCallbackOutput(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.MQLResultCallbackOutput_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MQLResultCallbackOutput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MQLResultCallbackOutput(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public MQLResultCallbackOutput(MQLExecEnv env, boolean useResultAfterwards) {
    // A null env passes handle 0, and useResultAfterwards reaches the native constructor
    // unchanged.
    this(quabevelJNI.new_MQLResultCallbackOutput(MQLExecEnv.getCPtr(env), env, useResultAfterwards), true);
  }
  
  public boolean startSheaf(boolean[] caching_desired) {
    // A variable typed MQLResultCallback that holds this object still reaches the subclass entry
    // through Java dispatch.
    return quabevelJNI.MQLResultCallbackOutput_startSheaf(swigCPtr, this, caching_desired);
  }
  
  public void endSheaf(boolean caching) {
    quabevelJNI.MQLResultCallbackOutput_endSheaf(swigCPtr, this, caching);
  }
  
  public boolean nextLOS(ListOfStraws los) {
    return quabevelJNI.MQLResultCallbackOutput_nextLOS(swigCPtr, this, ListOfStraws.getCPtr(los), los);
  }
  
  public boolean useResultAfterwards() {
    return quabevelJNI.MQLResultCallbackOutput_useResultAfterwards(swigCPtr, this);
  }
  
  public void clean() {
    quabevelJNI.MQLResultCallbackOutput_clean(swigCPtr, this);
  }
  
}
