/*
 * Wraps a handle to a growable vector of strings. It offers size and capacity queries, reserve,
 * clear, append with add, and indexed get and set. Sizes and capacities are long values while
 * indexes are int, and every operation is forwarded to quabevelJNI with the handle.
 */
package quabevel;

public class StringVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper releases the vector; a non-owning one just zeroes its handle.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_StringVector(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(quabevelJNI.new_StringVector__SWIG_0(), true);
  }

  /**
   * size is passed as the initial element count of the new owned vector, e.g. 3 requests a vector
   * whose size() should report 3.
   */
  public StringVector(long size) {
    this(quabevelJNI.new_StringVector__SWIG_1(size), true);
  }

  public long size() {
    return quabevelJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return quabevelJNI.StringVector_capacity(swigCPtr, this);
  }

  /**
   * n is sent as a long, matching capacity(); get and set below take int indexes instead.
   */
  public void reserve(long n) {
    quabevelJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return quabevelJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    quabevelJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    quabevelJNI.StringVector_add(swigCPtr, this, x);
  }

  /**
   * Reads element i through quabevelJNI; i is an int even though size() returns a long.
   */
  public String get(int i) {
    return quabevelJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    quabevelJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
