/*
 * Steps through the straws of a FlatSheaf. hasNext asks whether another straw remains, next
 * returns one, and current returns one without a further call to next. Each constructor, whether
 * it starts from nothing, from a sheaf or from another iterator, makes a native iterator that the
 * new wrapper owns and frees in delete.
 */
package quabevel;

public class FlatSheafConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FlatSheafConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlatSheafConstIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_FlatSheafConstIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FlatSheafConstIterator() {
    this(quabevelJNI.new_FlatSheafConstIterator__SWIG_0(), true);
  }

  public FlatSheafConstIterator(FlatSheaf pFlatSheaf) {
    this(quabevelJNI.new_FlatSheafConstIterator__SWIG_1(FlatSheaf.getCPtr(pFlatSheaf), pFlatSheaf), true);
  }

  public FlatSheafConstIterator(FlatSheafConstIterator other) {
    this(quabevelJNI.new_FlatSheafConstIterator__SWIG_2(FlatSheafConstIterator.getCPtr(other), other), true);
  }

  public boolean hasNext() {
    return quabevelJNI.FlatSheafConstIterator_hasNext(swigCPtr, this);
  }

  /**
   * The straws returned are non-owning, and null at the end.
   */
  public FlatStraw next() {
    long cPtr = quabevelJNI.FlatSheafConstIterator_next(swigCPtr, this);
    return (cPtr == 0) ? null : new FlatStraw(cPtr, false);
  }

  /**
   * Same rule as next: a zero pointer gives null, and any other gives a borrowed straw.
   */
  public FlatStraw current() {
    long cPtr = quabevelJNI.FlatSheafConstIterator_current(swigCPtr, this);
    return (cPtr == 0) ? null : new FlatStraw(cPtr, false);
  }

}
