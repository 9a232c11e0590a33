package quabevel;

/**
* A MonadSetElement consists of an interval of monads, ie, a start and an end monad.
*
* In the special case where start == end, the MonadSetElement consists of only one monad (this is called a unit MonadSetElement.)
**/

public class MonadSetElement {
  /**
   * Address of the native element. It is 0 after delete(), and calls then pass 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected MonadSetElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null element maps to pointer 0 when passed as rhs or Other.
   */
  protected static long getCPtr(MonadSetElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * This is idempotent. Ownership is cleared before the native free, and borrowed elements, such
   * as those from SOMConstIterator, are only unhooked.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MonadSetElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
  * Non unit element.
  * Construct a MonadSetElement from \a first and \a last.
  **/

  public MonadSetElement(int first, int last) {
    // Both ends are inclusive; for example, (3, 7) holds monads 3, 4, 5, 6 and 7.
    this(quabevelJNI.new_MonadSetElement__SWIG_0(first, last), true);
  }
  
  /**
  * Unit element.
  * Construct a MonadSetElement with monad \a unit.
  **/

  public MonadSetElement(int unit) {
    // Same as (unit, unit), a one-monad element with start == end.
    this(quabevelJNI.new_MonadSetElement__SWIG_1(unit), true);
  }
  
  /**
  * Get whether this MonadSetElement subsumes \a rhs, i.e., is another MSE that it contains completely (but is not necessarily identical to it).
  * Returns true if this MonadSetElement contains the MSE \a rhs completely.
  **/

  public boolean subsumes(MonadSetElement rhs) {
    // For example, 2..9 subsumes 4..6, and also subsumes 2..9 itself.
    return quabevelJNI.MonadSetElement_subsumes(swigCPtr, this, MonadSetElement.getCPtr(rhs), rhs);
  }
  
  /**
  * Get whether this MonadSetElement is identical to another MSE \a rhs.
  * Returns true if this MonadSetElement has the same start and end as \a rhs.
  **/

  public boolean equals(MonadSetElement rhs) {
    // This overloads rather than overrides Object.equals. Collections and equals(Object) still
    // compare by identity, and hashCode is not tied to start and end.
    return quabevelJNI.MonadSetElement_equals(swigCPtr, this, MonadSetElement.getCPtr(rhs), rhs);
  }
  
  /**
  * Get the start of this MonadSetElement.
  * Return the first monad in this MonadSetElement.
  **/

  public int first() {
    return quabevelJNI.MonadSetElement_first(swigCPtr, this);
  }
  
  /**
  * Get the end of this MonadSetElement.
  * Return the last monad in this MonadSetElement.
  **/

  public int last() {
    return quabevelJNI.MonadSetElement_last(swigCPtr, this);
  }
  
  /**
  * Offsets the MonadSetElement by offset
  * @param offset \a offset     Amount to offset the MSE
  **/

  public void offset(int offset) {
    // This changes this element in place; an offset of 2 turns 3..7 into 5..9.
    quabevelJNI.MonadSetElement_offset(swigCPtr, this, offset);
  }
  
  /**
  * Print this MonadSetElement on the console
  * @param Output \a Output means output stream to which to print this MonadSetElement
  **/

  public void printConsole(EMdFOutput Output) {
    quabevelJNI.MonadSetElement_printConsole(swigCPtr, this, EMdFOutput.getCPtr(Output), Output);
  }
  
  /**
  * Print this MonadSetElement in XML format
  * @param Output \a Output means output stream to which to print the MonadSet element.
  **/

  public void printXML(EMdFOutput Output) {
    quabevelJNI.MonadSetElement_printXML(swigCPtr, this, EMdFOutput.getCPtr(Output), Output);
  }
  
  /**
  * Print this MonadSetElement in JSON format
  * @param Output \a Output means output stream to which to print the MonadSet element.
  **/

  public void printJSON(EMdFOutput Output) {
    quabevelJNI.MonadSetElement_printJSON(swigCPtr, this, EMdFOutput.getCPtr(Output), Output);
  }
  
  /**
  * Does this MonadSetElement occur entirely before another MonadSetElement?
  * @param Other \a Other means the other MonadSetElement to compare with
  **/

  public boolean isBefore(MonadSetElement Other) {
    return quabevelJNI.MonadSetElement_isBefore__SWIG_0(swigCPtr, this, MonadSetElement.getCPtr(Other), Other);
  }
  
  /**
  * Does this MonadSetElement occur entirely before a given monad?
  * @param Other \a Other means the monad to compare with
  **/

  public boolean isBefore(int Other) {
    return quabevelJNI.MonadSetElement_isBefore__SWIG_1(swigCPtr, this, Other);
  }
  
}
