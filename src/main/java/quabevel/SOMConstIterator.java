/*
 * Walks a native iterator over monad-set elements and hands out each element as a MonadSetElement.
 * hasNext, next and current all forward to quabevelJNI on this iterator's pointer. Both
 * constructors create a new native iterator that this wrapper owns and that delete or finalization
 * frees.
 */
package quabevel;

public class SOMConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected SOMConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SOMConstIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SOMConstIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SOMConstIterator() {
    this(quabevelJNI.new_SOMConstIterator__SWIG_0(), true);
  }
  
  /**
   * Asks native code for a new iterator made from obj, and a null obj goes over as pointer 0.
   */
  public SOMConstIterator(SOMConstIterator obj) {
    this(quabevelJNI.new_SOMConstIterator__SWIG_1(SOMConstIterator.getCPtr(obj), obj), true);
  }
  
  public boolean hasNext() {
    return quabevelJNI.SOMConstIterator_hasNext(swigCPtr, this);
  }
  
  /**
   * The returned element is wrapped without ownership, so deleting or collecting that
   * MonadSetElement frees no native memory; current wraps its element the same way.
   */
  public MonadSetElement next() {
    return new MonadSetElement(quabevelJNI.SOMConstIterator_next(swigCPtr, this), false);
  }
  
  public MonadSetElement current() {
    return new MonadSetElement(quabevelJNI.SOMConstIterator_current(swigCPtr, this), false);
  }
  
}
