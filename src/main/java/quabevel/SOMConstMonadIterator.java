/*
 * Steps through the monads of a SetOfMonads and returns each one as a plain int, so nothing it
 * returns needs deleting. An iterator can be built empty, over a SetOfMonads, or from another
 * iterator. Each native iterator made here is owned by this wrapper and freed by delete or
 * finalization.
 */
package quabevel;

public class SOMConstMonadIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected SOMConstMonadIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SOMConstMonadIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SOMConstMonadIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SOMConstMonadIterator() {
    this(quabevelJNI.new_SOMConstMonadIterator__SWIG_0(), true);
  }
  
  /**
   * The set goes over as both native pointer and Java reference, and getCPtr makes a null set
   * pointer 0.
   */
  public SOMConstMonadIterator(SetOfMonads som) {
    this(quabevelJNI.new_SOMConstMonadIterator__SWIG_1(SetOfMonads.getCPtr(som), som), true);
  }
  
  /**
   * Builds a new owned native iterator from obj's native one, and a null obj is passed as pointer
   * 0.
   */
  public SOMConstMonadIterator(SOMConstMonadIterator obj) {
    this(quabevelJNI.new_SOMConstMonadIterator__SWIG_2(SOMConstMonadIterator.getCPtr(obj), obj), true);
  }
  
  public boolean hasNext() {
    return quabevelJNI.SOMConstMonadIterator_hasNext(swigCPtr, this);
  }
  
  public int next() {
    return quabevelJNI.SOMConstMonadIterator_next(swigCPtr, this);
  }
  
  public int current() {
    return quabevelJNI.SOMConstMonadIterator_current(swigCPtr, this);
  }
  
}
