/*
 * Walks a BookcaseHitList natively: the constructors bind to a list, optionally with a level and a
 * limit, or copy another iterator, and hasNext, next and current each query the native iterator
 * state held behind the one handle.
 */
package quabevel;

public class BookcaseHitListConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BookcaseHitListConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BookcaseHitListConstIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_BookcaseHitListConstIterator(swigCPtr);
    }
    swigCPtr = 0;
  }

  public BookcaseHitListConstIterator() {
    this(quabevelJNI.new_BookcaseHitListConstIterator__SWIG_0(), true);
  }

  public BookcaseHitListConstIterator(BookcaseHitList hl) {
    this(quabevelJNI.new_BookcaseHitListConstIterator__SWIG_1(BookcaseHitList.getCPtr(hl), hl), true);
  }

  public BookcaseHitListConstIterator(BookcaseHitList hl, int level, int lim) {
    this(quabevelJNI.new_BookcaseHitListConstIterator__SWIG_2(BookcaseHitList.getCPtr(hl), hl, level, lim), true);
  }

  /**
   * Creates an independent native iterator from copy's handle, owned by the new wrapper.
   */
  public BookcaseHitListConstIterator(BookcaseHitListConstIterator copy) {
    this(quabevelJNI.new_BookcaseHitListConstIterator__SWIG_3(BookcaseHitListConstIterator.getCPtr(copy), copy), true);
  }

  public boolean hasNext() {
    return quabevelJNI.BookcaseHitListConstIterator_hasNext(swigCPtr, this);
  }

  /**
   * Each call wraps the native result in a fresh BookcaseHit that owns it, so every hit taken from
   * the iterator must be deleted or left to finalize.
   */
  public BookcaseHit next() {
    return new BookcaseHit(quabevelJNI.BookcaseHitListConstIterator_next(swigCPtr, this), true);
  }

  public BookcaseHit current() {
    return new BookcaseHit(quabevelJNI.BookcaseHitListConstIterator_current(swigCPtr, this), true);
  }

}
