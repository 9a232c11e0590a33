/*
 * Creates the native SFLowerCase filter with no arguments and exposes it through the
 * EmdrosFTSStringFilter base. Both classes keep their own view of the same native object.
 */
package quabevel;

public class SFLowerCase extends EmdrosFTSStringFilter {
  private transient long swigCPtr;
  
  protected SFLowerCase(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.SFLowerCase_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SFLowerCase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Zeroing swigCPtr makes repeated calls harmless here, and super.delete() then finds swigCMemOwn
   * already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SFLowerCase(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public SFLowerCase() {
    this(quabevelJNI.new_SFLowerCase(), true);
  }
  
}
