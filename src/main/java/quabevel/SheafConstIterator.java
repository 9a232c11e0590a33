/*
 * Wraps a native read-only sheaf iterator. hasNext, next and current forward to native code with
 * the stored pointer. Straws come back as non-owned wrappers, so deleting them never frees the
 * native straw. The wrapper owns its iterator when made by a public constructor or by
 * Sheaf.const_iterator.
 */
package quabevel;

public class SheafConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SheafConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SheafConstIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SheafConstIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SheafConstIterator() {
    this(quabevelJNI.new_SheafConstIterator__SWIG_0(), true);
  }

  public SheafConstIterator(SheafConstIterator s) {
    // Copies s's native iterator into a new one owned by this wrapper. A null s becomes pointer 0.
    this(quabevelJNI.new_SheafConstIterator__SWIG_1(getCPtr(s), s), true);
  }

  public boolean hasNext() {
    return quabevelJNI.SheafConstIterator_hasNext(swigCPtr, this);
  }

  public Straw next() {
    // A native result of 0 becomes null. Otherwise the Straw wrapper does not own the object, so
    // its delete only clears its pointer.
    long cPtr = quabevelJNI.SheafConstIterator_next(swigCPtr, this);
    return (cPtr == 0) ? null : new Straw(cPtr, false);
  }

  public Straw current() {
    long cPtr = quabevelJNI.SheafConstIterator_current(swigCPtr, this);
    // Same null mapping and non-owned wrapper as next.
    return (cPtr == 0) ? null : new Straw(cPtr, false);
  }

}
