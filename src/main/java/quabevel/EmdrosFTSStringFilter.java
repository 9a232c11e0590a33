package quabevel;

/**
 * Base of the full-text string filters. Filters form a chain through setNext; this one passes
 * words on unchanged.
 */
public class EmdrosFTSStringFilter {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EmdrosFTSStringFilter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EmdrosFTSStringFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_EmdrosFTSStringFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EmdrosFTSStringFilter() {
    this(quabevelJNI.new_EmdrosFTSStringFilter(), true);
  }

  public String process(String input, boolean[] bSkipThis) {
    return quabevelJNI.EmdrosFTSStringFilter_process(swigCPtr, this, input, bSkipThis);
  }

  /**
   * Only the native pointer is kept, so pNext must stay referenced while this chain is used.
   */
  public void setNext(EmdrosFTSStringFilter pNext) {
    quabevelJNI.EmdrosFTSStringFilter_setNext(swigCPtr, this, EmdrosFTSStringFilter.getCPtr(pNext), pNext);
  }

}
