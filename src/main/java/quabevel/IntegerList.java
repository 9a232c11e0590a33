/*
 * Holds a native list of integers behind a long handle and forwards every operation to
 * quabevelJNI. Integers go in at either end through addIntegerFront and addIntegerBack. They come
 * out through an owning IntegerListConstIterator or through a vector wrapper from getAsVector.
 */
package quabevel;

public class IntegerList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * The public constructors and package code that already holds a handle use this constructor, and
   * cMemoryOwn decides whether delete() passes the handle to delete_IntegerList or only zeroes it.
   */
  protected IntegerList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IntegerList obj) {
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
        quabevelJNI.delete_IntegerList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public IntegerList() {
    this(quabevelJNI.new_IntegerList__SWIG_0(), true);
  }
  
  /**
   * Copies from the list behind il's handle, and a null il passes handle 0 to the native copy.
   */
  public IntegerList(IntegerList il) {
    this(quabevelJNI.new_IntegerList__SWIG_1(IntegerList.getCPtr(il), il), true);
  }
  
  public IntegerList(String windowsFilename, String linuxFilename) {
    this(quabevelJNI.new_IntegerList__SWIG_2(windowsFilename, linuxFilename), true);
  }
  
  public IntegerListConstIterator const_iterator() {
    // Each call builds a new iterator wrapper that owns the handle it was given, so each one has
    // its own delete.
    return new IntegerListConstIterator(quabevelJNI.IntegerList_const_iterator(swigCPtr, this), true);
  }
  
  public void addIntegerFront(int integer) {
    quabevelJNI.IntegerList_addIntegerFront(swigCPtr, this, integer);
  }
  
  public void addIntegerBack(int integer) {
    quabevelJNI.IntegerList_addIntegerBack(swigCPtr, this, integer);
  }
  
  public boolean isEmpty() {
    return quabevelJNI.IntegerList_isEmpty(swigCPtr, this);
  }
  
  public SWIGTYPE_p_std__vectorT_long_t getAsVector() {
    return new SWIGTYPE_p_std__vectorT_long_t(quabevelJNI.IntegerList_getAsVector(swigCPtr, this), true);
  }
  
}
