/*
 * Wraps a handle to an iterator over strings that can move forward with next and back with
 * previous, or read current without moving. Each call passes the handle to quabevelJNI and returns
 * a Java String directly, so no further wrappers are created.
 */
package quabevel;

public class StringListConstIterator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringListConstIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringListConstIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the release means a repeated call finds nothing to release.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_StringListConstIterator(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public StringListConstIterator() {
    this(quabevelJNI.new_StringListConstIterator__SWIG_0(), true);
  }

  /**
   * The copy owns its own new iterator object; a null cpy is sent as handle zero.
   */
  public StringListConstIterator(StringListConstIterator cpy) {
    this(quabevelJNI.new_StringListConstIterator__SWIG_1(StringListConstIterator.getCPtr(cpy), cpy), true);
  }

  public boolean hasNext() {
    return quabevelJNI.StringListConstIterator_hasNext(swigCPtr, this);
  }

  /**
   * The result is a plain String, so, unlike MatchedObject results elsewhere, there is no owning
   * or non-owning wrapper to manage.
   */
  public String next() {
    return quabevelJNI.StringListConstIterator_next(swigCPtr, this);
  }

  public String previous() {
    return quabevelJNI.StringListConstIterator_previous(swigCPtr, this);
  }

  public String current() {
    return quabevelJNI.StringListConstIterator_current(swigCPtr, this);
  }

}
