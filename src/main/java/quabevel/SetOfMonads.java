/*
 * Acts as a Java handle on a native monad-set object. Each instance stores a native pointer plus
 * an ownership flag, and every public method forwards to the matching quabevelJNI function with
 * that pointer. The public constructors, and every method that returns a new SetOfMonads, mark the
 * wrapper as owner, so delete or finalization frees the native object at most once. After delete
 * the pointer is 0, and later calls pass 0 to native code.
 */
package quabevel;

public class SetOfMonads {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object. It is cleared before the native free, so a second
   * delete skips it.
   */
  protected transient boolean swigCMemOwn;

  protected SetOfMonads(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetOfMonads obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the first call frees the object (if owned) and zeroes the
   * pointer, and later calls see 0 and do nothing. Because finalize runs this same path, an
   * explicit delete followed by garbage collection still frees only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SetOfMonads(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int first() {
    // Both the pointer and this are passed, so the wrapper stays reachable until the native call
    // returns.
    return quabevelJNI.SetOfMonads_first(swigCPtr, this);
  }

  public int last() {
    return quabevelJNI.SetOfMonads_last(swigCPtr, this);
  }

  /**
   * Each call yields a new iterator wrapper that owns its native iterator and must be deleted or
   * finalized separately from the set.
   */
  public SOMConstIterator const_iterator() {
    return new SOMConstIterator(quabevelJNI.SetOfMonads_const_iterator(swigCPtr, this), true);
  }

  /**
   * The returned stream wrapper is created with ownership false and, like all opaque wrappers, has
   * no delete.
   */
  public SWIGTYPE_p_std__ostream putme(SWIGTYPE_p_std__ostream os) {
    return new SWIGTYPE_p_std__ostream(quabevelJNI.SetOfMonads_putme(swigCPtr, this, SWIGTYPE_p_std__ostream.getCPtr(os)), false);
  }

  public String toString() {
    return quabevelJNI.SetOfMonads_toString(swigCPtr, this);
  }

  public void fromString(String txt) {
    quabevelJNI.SetOfMonads_fromString(swigCPtr, this, txt);
  }

  public void printConsole(EMdFOutput output) {
    quabevelJNI.SetOfMonads_printConsole(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public void printXML(EMdFOutput output) {
    quabevelJNI.SetOfMonads_printXML(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public void printJSON(EMdFOutput output) {
    quabevelJNI.SetOfMonads_printJSON(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public SetOfMonads() {
    this(quabevelJNI.new_SetOfMonads__SWIG_0(), true);
  }

  /**
   * Builds a separate native object from set's object, and this wrapper owns it. A null set
   * reaches native code as pointer 0.
   */
  public SetOfMonads(SetOfMonads set) {
    this(quabevelJNI.new_SetOfMonads__SWIG_1(getCPtr(set), set), true);
  }

  public SetOfMonads(String txt) {
    this(quabevelJNI.new_SetOfMonads__SWIG_2(txt), true);
  }

  /**
   * Each overload below calls its own numbered native constructor with the arguments unchanged,
   * and every one marks the result as owned.
   */
  public SetOfMonads(String txt, int M) {
    this(quabevelJNI.new_SetOfMonads__SWIG_3(txt, M), true);
  }

  public SetOfMonads(int m) {
    this(quabevelJNI.new_SetOfMonads__SWIG_4(m), true);
  }

  public SetOfMonads(int m, int M) {
    this(quabevelJNI.new_SetOfMonads__SWIG_5(m, M), true);
  }

  public boolean part_of(SetOfMonads s) {
    return quabevelJNI.SetOfMonads_part_of(swigCPtr, this, getCPtr(s), s);
  }

  public boolean starts_in(SetOfMonads s) {
    return quabevelJNI.SetOfMonads_starts_in(swigCPtr, this, getCPtr(s), s);
  }

  public void unionWith(SetOfMonads s) {
    quabevelJNI.SetOfMonads_unionWith(swigCPtr, this, getCPtr(s), s);
  }

  public void difference(SetOfMonads other) {
    quabevelJNI.SetOfMonads_difference(swigCPtr, this, getCPtr(other), other);
  }

  /**
   * Static, so neither argument is this. Null arguments become pointer 0, and the returned wrapper
   * owns its native result.
   */
  public static SetOfMonads intersect(SetOfMonads s1, SetOfMonads s2) {
    return new SetOfMonads(quabevelJNI.SetOfMonads_intersect(getCPtr(s1), s1, getCPtr(s2), s2), true);
  }

  public static boolean overlap(SetOfMonads s1, SetOfMonads s2) {
    return quabevelJNI.SetOfMonads_overlap(getCPtr(s1), s1, getCPtr(s2), s2);
  }

  public void addMSE(MonadSetElement mse) {
    quabevelJNI.SetOfMonads_addMSE(swigCPtr, this, MonadSetElement.getCPtr(mse), mse);
  }

  public void add(int m) {
    quabevelJNI.SetOfMonads_add__SWIG_0(swigCPtr, this, m);
  }

  public void add(int m, int M) {
    quabevelJNI.SetOfMonads_add__SWIG_1(swigCPtr, this, m, M);
  }

  /**
   * The parameter type is SetOfMonads, so this overloads rather than overrides Object.equals.
   * Calls through an Object reference still use identity.
   */
  public boolean equals(SetOfMonads s) {
    return quabevelJNI.SetOfMonads_equals(swigCPtr, this, getCPtr(s), s);
  }

  public int getCardinality() {
    return quabevelJNI.SetOfMonads_getCardinality(swigCPtr, this);
  }

  public boolean isMemberOf(int monad) {
    return quabevelJNI.SetOfMonads_isMemberOf__SWIG_0(swigCPtr, this, monad);
  }

  /**
   * The hint iterator's native pointer and wrapper are passed along. A null hint becomes pointer
   * 0.
   */
  public boolean isMemberOf(int monad, SOMConstIterator hint) {
    return quabevelJNI.SetOfMonads_isMemberOf__SWIG_1(swigCPtr, this, monad, SOMConstIterator.getCPtr(hint), hint);
  }

  public boolean hasMonadsInRange(int m, int M) {
    return quabevelJNI.SetOfMonads_hasMonadsInRange(swigCPtr, this, m, M);
  }

  public boolean hasLargerGap(int gap_size) {
    return quabevelJNI.SetOfMonads_hasLargerGap(swigCPtr, this, gap_size);
  }

  public boolean isEmpty() {
    return quabevelJNI.SetOfMonads_isEmpty(swigCPtr, this);
  }

  public void removeMSE(MonadSetElement doomed) {
    quabevelJNI.SetOfMonads_removeMSE(swigCPtr, this, MonadSetElement.getCPtr(doomed), doomed);
  }

  /**
   * The int array goes to native code as is, with no length or null check on the Java side.
   */
  public boolean gapExists(int m, int[] M) {
    return quabevelJNI.SetOfMonads_gapExists(swigCPtr, this, m, M);
  }

  public void offset(int i) {
    quabevelJNI.SetOfMonads_offset(swigCPtr, this, i);
  }

  public void clear() {
    quabevelJNI.SetOfMonads_clear(swigCPtr, this);
  }

  public SetOfMonads fillInsertRange(int m, int M) {
    // The result is a separate wrapper that owns its own native object, distinct from this set's
    // object.
    return new SetOfMonads(quabevelJNI.SetOfMonads_fillInsertRange(swigCPtr, this, m, M), true);
  }

  public String toCompactString() {
    return quabevelJNI.SetOfMonads_toCompactString(swigCPtr, this);
  }

  public void fromCompactString(String txt) {
    quabevelJNI.SetOfMonads_fromCompactString(swigCPtr, this, txt);
  }

  public String toCompactStringFM() {
    return quabevelJNI.SetOfMonads_toCompactStringFM(swigCPtr, this);
  }

  public void fromCompactStringFM(String txt, int doc_length) {
    quabevelJNI.SetOfMonads_fromCompactStringFM(swigCPtr, this, txt, doc_length);
  }

  public boolean hasOnlyOneMSE() {
    return quabevelJNI.SetOfMonads_hasOnlyOneMSE(swigCPtr, this);
  }

  public SetOfMonads fillGaps(int gaps_smaller_than) {
    // Like fillInsertRange, this returns a new owned wrapper rather than a reference to this set.
    return new SetOfMonads(quabevelJNI.SetOfMonads_fillGaps(swigCPtr, this, gaps_smaller_than), true);
  }

}
