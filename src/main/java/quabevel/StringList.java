/*
 * Wraps a handle to a list of strings. Strings can be added at the front or back, the list reports
 * its emptiness and length, and it can be read through a StringListConstIterator or taken as a
 * StringVector. The wrappers returned by const_iterator and getAsVector own their new handles, so
 * each needs its own delete or finalize.
 */
package quabevel;

public class StringList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases the list only while this wrapper owns it. The handle is zeroed either way, so later
   * calls pass zero to quabevelJNI.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_StringList(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public StringList() {
    this(quabevelJNI.new_StringList__SWIG_0(), true);
  }

  /**
   * A null cpy reaches quabevelJNI as handle zero through getCPtr.
   */
  public StringList(StringList cpy) {
    this(quabevelJNI.new_StringList__SWIG_1(StringList.getCPtr(cpy), cpy), true);
  }

  /**
   * Wrapped with ownership true, so deleting the iterator releases the iterator object only, not
   * this list.
   */
  public StringListConstIterator const_iterator() {
    return new StringListConstIterator(quabevelJNI.StringList_const_iterator(swigCPtr, this), true);
  }

  public void addStringFront(String which_string) {
    quabevelJNI.StringList_addStringFront(swigCPtr, this, which_string);
  }

  public void addStringBack(String which_string) {
    quabevelJNI.StringList_addStringBack(swigCPtr, this, which_string);
  }

  public boolean isEmpty() {
    return quabevelJNI.StringList_isEmpty(swigCPtr, this);
  }

  public int getLength() {
    return quabevelJNI.StringList_getLength(swigCPtr, this);
  }

  /**
   * The vector comes back owned by the caller, and its size() is a long while getLength here is an
   * int.
   */
  public StringVector getAsVector() {
    return new StringVector(quabevelJNI.StringList_getAsVector(swigCPtr, this), true);
  }

}
