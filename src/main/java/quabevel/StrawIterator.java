/*
 * Wraps a handle to an iterator over MatchedObject results. hasNext, next and current forward to
 * quabevelJNI, and the object is released once through delete or finalize, and only if this
 * wrapper owns it.
 */
package quabevel;

public class StrawIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StrawIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StrawIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * synchronized, so finalize and an explicit call cannot both see a nonzero owned handle. The
   * flag is cleared before the release call.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_StrawIterator(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public StrawIterator() {
    this(quabevelJNI.new_StrawIterator__SWIG_0(), true);
  }

  /**
   * getCPtr turns a null cpy into handle zero. The new wrapper owns the object that quabevelJNI
   * creates from cpy.
   */
  public StrawIterator(StrawIterator cpy) {
    this(quabevelJNI.new_StrawIterator__SWIG_1(StrawIterator.getCPtr(cpy), cpy), true);
  }

  public boolean hasNext() {
    return quabevelJNI.StrawIterator_hasNext(swigCPtr, this);
  }

  /**
   * Zero maps to null. Otherwise the wrapper is built with ownership false, so it never releases
   * the result object.
   */
  public MatchedObject next() {
    long cPtr = quabevelJNI.StrawIterator_next(swigCPtr, this);
    return (cPtr == 0) ? null : new MatchedObject(cPtr, false);
  }

  public MatchedObject current() {
    long cPtr = quabevelJNI.StrawIterator_current(swigCPtr, this);
    return (cPtr == 0) ? null : new MatchedObject(cPtr, false);
  }

}
