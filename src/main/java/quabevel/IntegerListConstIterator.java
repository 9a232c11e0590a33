/*
 * Steps through integers behind a native handle, forwarding every move or read to quabevelJNI.
 * Values come back as plain ints, so no per-element wrapper objects or ownership flags are
 * created.
 */
package quabevel;

public class IntegerListConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected IntegerListConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IntegerListConstIterator obj) {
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
        quabevelJNI.delete_IntegerListConstIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * This form asks quabevelJNI for an iterator with no list argument; in these files, an iterator
   * bound to a list comes from IntegerList.const_iterator.
   */
  public IntegerListConstIterator() {
    this(quabevelJNI.new_IntegerListConstIterator__SWIG_0(), true);
  }
  
  /**
   * A null ilci passes handle 0 to the native copy.
   */
  public IntegerListConstIterator(IntegerListConstIterator ilci) {
    this(quabevelJNI.new_IntegerListConstIterator__SWIG_1(IntegerListConstIterator.getCPtr(ilci), ilci), true);
  }
  
  public boolean hasNext() {
    return quabevelJNI.IntegerListConstIterator_hasNext(swigCPtr, this);
  }
  
  public int next() {
    return quabevelJNI.IntegerListConstIterator_next(swigCPtr, this);
  }
  
  public int previous() {
    return quabevelJNI.IntegerListConstIterator_previous(swigCPtr, this);
  }
  
  public int current() {
    return quabevelJNI.IntegerListConstIterator_current(swigCPtr, this);
  }
  
}
