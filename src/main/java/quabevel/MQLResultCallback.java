/*
 * Wraps a native callback object behind a long handle and forwards sheaf start and end, each
 * ListOfStraws, and the useResultAfterwards query to quabevelJNI. A subclass passes its own upcast
 * handle through the protected constructor and overrides each method.
 */
package quabevel;

public class MQLResultCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected MQLResultCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MQLResultCallback obj) {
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
        quabevelJNI.delete_MQLResultCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MQLResultCallback() {
    this(quabevelJNI.new_MQLResultCallback(), true);
  }
  
  public boolean startSheaf(boolean[] caching_desired) {
    // The flag travels as a boolean array, whose element, unlike a bare boolean, can be written by
    // the callee and read by the caller after return.
    return quabevelJNI.MQLResultCallback_startSheaf(swigCPtr, this, caching_desired);
  }
  
  public void endSheaf(boolean caching) {
    quabevelJNI.MQLResultCallback_endSheaf(swigCPtr, this, caching);
  }
  
  public boolean nextLOS(ListOfStraws los) {
    return quabevelJNI.MQLResultCallback_nextLOS(swigCPtr, this, ListOfStraws.getCPtr(los), los);
  }
  
  public boolean useResultAfterwards() {
    return quabevelJNI.MQLResultCallback_useResultAfterwards(swigCPtr, this);
  }
  
  public void clean() {
    quabevelJNI.MQLResultCallback_clean(swigCPtr, this);
  }
  
}
