/*
 * Creates a native SFStripChars filter, either with no arguments or from a string of characters,
 * and exposes it through EmdrosFTSStringFilter. Each constructor path marks the new native object
 * as owned.
 */
package quabevel;

public class SFStripChars extends EmdrosFTSStringFilter {
  private transient long swigCPtr;
  
  protected SFStripChars(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.SFStripChars_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SFStripChars obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The flag is cleared before the native free, so super.delete(), which runs afterwards, sees no
   * ownership.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SFStripChars(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public SFStripChars() {
    this(quabevelJNI.new_SFStripChars__SWIG_0(), true);
  }
  
  /**
   * The chars string is passed straight to native code, while the no-argument overload leaves the
   * choice of characters to the native side.
   */
  public SFStripChars(String chars) {
    this(quabevelJNI.new_SFStripChars__SWIG_1(chars), true);
  }
  
}
