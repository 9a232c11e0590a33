/*
 * Wraps a handle to an iterator over MatchedObject results; hasNext, next and current each pass
 * the handle to quabevelJNI. Whether the object behind the handle is released is decided by
 * swigCMemOwn, and delete or finalize releases it at most once.
 */
package quabevel;

public class StrawConstIterator {
  /**
   * Handle given to every quabevelJNI call. getCPtr reads it for a null-safe lookup, and delete
   * resets it to zero.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StrawConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StrawConstIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the release call, so a second delete, or finalize after
   * an explicit delete, does not release the same object again.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_StrawConstIterator(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public StrawConstIterator() {
    this(quabevelJNI.new_StrawConstIterator__SWIG_0(), true);
  }

  public StrawConstIterator(StrawConstIterator cpy) {
    this(quabevelJNI.new_StrawConstIterator__SWIG_1(StrawConstIterator.getCPtr(cpy), cpy), true);
  }

  public boolean hasNext() {
    return quabevelJNI.StrawConstIterator_hasNext(swigCPtr, this);
  }

  /**
   * A zero handle becomes null. Any other handle is wrapped as non-owning, so discarding the
   * MatchedObject never releases what it points to.
   */
  public MatchedObject next() {
    long cPtr = quabevelJNI.StrawConstIterator_next(swigCPtr, this);
    return (cPtr == 0) ? null : new MatchedObject(cPtr, false);
  }

  public MatchedObject current() {
    long cPtr = quabevelJNI.StrawConstIterator_current(swigCPtr, this);
    return (cPtr == 0) ? null : new MatchedObject(cPtr, false);
  }

}
