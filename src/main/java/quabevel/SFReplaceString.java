/*
 * Wraps a native SFReplaceString filter built from a from string and a to string. The subclass
 * holds the derived pointer, and EmdrosFTSStringFilter holds the upcast one.
 */
package quabevel;

public class SFReplaceString extends EmdrosFTSStringFilter {
  private transient long swigCPtr;
  
  protected SFReplaceString(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.SFReplaceString_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SFReplaceString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the derived native object at most once, since the flag is cleared before the free, and
   * then lets the superclass drop its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SFReplaceString(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public SFReplaceString(String from, String to) {
    this(quabevelJNI.new_SFReplaceString(from, to), true);
  }
  
}
