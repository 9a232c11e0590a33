/*
 * Iterates over MatchedObject entries through a native handle, and hasNext, next and current each
 * forward to quabevelJNI. The iterator wrapper owns its handle, while each MatchedObject it yields
 * does not.
 */
package quabevel;

public class FlatStrawConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected FlatStrawConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(FlatStrawConstIterator obj) {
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
        quabevelJNI.delete_FlatStrawConstIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public FlatStrawConstIterator() {
    this(quabevelJNI.new_FlatStrawConstIterator__SWIG_0(), true);
  }
  
  /**
   * The FlatStraw is sent both as a handle and as an object, and a null fs gives handle 0.
   */
  public FlatStrawConstIterator(FlatStraw fs) {
    this(quabevelJNI.new_FlatStrawConstIterator__SWIG_1(FlatStraw.getCPtr(fs), fs), true);
  }
  
  public FlatStrawConstIterator(FlatStrawConstIterator fsci) {
    this(quabevelJNI.new_FlatStrawConstIterator__SWIG_2(FlatStrawConstIterator.getCPtr(fsci), fsci), true);
  }
  
  public boolean hasNext() {
    return quabevelJNI.FlatStrawConstIterator_hasNext(swigCPtr, this);
  }
  
  public MatchedObject next() {
    // A zero handle becomes null. Any other handle is wrapped with ownership false, so deleting
    // the returned MatchedObject only zeroes that wrapper and never frees the entry it points at.
    long cPtr = quabevelJNI.FlatStrawConstIterator_next(swigCPtr, this);
    return (cPtr == 0) ? null : new MatchedObject(cPtr, false);
  }
  
  public MatchedObject current() {
    long cPtr = quabevelJNI.FlatStrawConstIterator_current(swigCPtr, this);
    return (cPtr == 0) ? null : new MatchedObject(cPtr, false);
  }
  
}
