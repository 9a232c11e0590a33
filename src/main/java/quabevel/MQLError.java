/*
 * Holds a native error record behind a long handle, and clearError and getError forward to
 * quabevelJNI. An instance built with the public constructor owns that record and releases it
 * once.
 */
package quabevel;

public class MQLError {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected MQLError(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MQLError obj) {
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
        quabevelJNI.delete_MQLError(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Other code can wrap an existing record without ownership, as MQLExecEnv.getPError does.
   */
  public MQLError() {
    this(quabevelJNI.new_MQLError(), true);
  }
  
  public void clearError() {
    quabevelJNI.MQLError_clearError(swigCPtr, this);
  }
  
  public String getError() {
    return quabevelJNI.MQLError_getError(swigCPtr, this);
  }
  
}
