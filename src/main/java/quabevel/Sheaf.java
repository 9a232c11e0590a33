/*
 * Acts as a Java handle on a native sheaf object, with the same pointer-plus-ownership scheme as
 * the other wrappers: delete frees the object once when it is owned, then zeroes the pointer.
 * Iteration goes through owned iterator wrappers that return non-owned Straw handles. Static
 * printing helpers write the parts that surround individual sheaves to an EMdFOutput. Counting and
 * monad-collection calls pass the pointer straight to native code.
 */
package quabevel;

public class Sheaf {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Only reachable from within the package or subclasses. The public way to get a Sheaf shown here
   * is the copy constructor.
   */
  protected Sheaf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Sheaf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_Sheaf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Sheaf(Sheaf s) {
    // Copies s's native object into a new one that this wrapper owns. Deleting either wrapper
    // leaves the other's object intact.
    this(quabevelJNI.new_Sheaf(getCPtr(s), s), true);
  }

  public boolean isFail() {
    return quabevelJNI.Sheaf_isFail(swigCPtr, this);
  }

  public SheafIterator iterator() {
    // Returns a freshly owned iterator wrapper each call, whose lifetime is independent of this
    // Sheaf wrapper's delete.
    return new SheafIterator(quabevelJNI.Sheaf_iterator(swigCPtr, this), true);
  }

  public SheafConstIterator const_iterator() {
    return new SheafConstIterator(quabevelJNI.Sheaf_const_iterator(swigCPtr, this), true);
  }

  public void printConsole(EMdFOutput output) {
    quabevelJNI.Sheaf_printConsole(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public void printXML(EMdFOutput output) {
    quabevelJNI.Sheaf_printXML(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  /**
   * The static printers take no sheaf pointer, only the output's pointer and wrapper.
   */
  public static void printSheafStartConsole(EMdFOutput output) {
    quabevelJNI.Sheaf_printSheafStartConsole(EMdFOutput.getCPtr(output), output);
  }

  public static void printSheafStartXML(EMdFOutput output) {
    quabevelJNI.Sheaf_printSheafStartXML(EMdFOutput.getCPtr(output), output);
  }

  public static void printSheafEndXML(EMdFOutput output) {
    quabevelJNI.Sheaf_printSheafEndXML(EMdFOutput.getCPtr(output), output);
  }

  public static void printDTD(EMdFOutput output) {
    quabevelJNI.Sheaf_printDTD(EMdFOutput.getCPtr(output), output);
  }

  public void printJSON(EMdFOutput output) {
    quabevelJNI.Sheaf_printJSON(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  /**
   * include_comma is forwarded unchanged to native code, which decides the output text.
   */
  public static void printSheafStartJSON(EMdFOutput output, boolean include_comma) {
    quabevelJNI.Sheaf_printSheafStartJSON(EMdFOutput.getCPtr(output), output, include_comma);
  }

  public static void printSheafEndJSON(EMdFOutput output, boolean include_comma) {
    quabevelJNI.Sheaf_printSheafEndJSON(EMdFOutput.getCPtr(output), output, include_comma);
  }

  public int countObjects(boolean one_constituent) {
    return quabevelJNI.Sheaf_countObjects(swigCPtr, this, one_constituent);
  }

  public int countObjectsFromObjectType(String object_type, boolean one_constituent) {
    return quabevelJNI.Sheaf_countObjectsFromObjectType(swigCPtr, this, object_type, one_constituent);
  }

  public int countStraws() {
    return quabevelJNI.Sheaf_countStraws(swigCPtr, this);
  }

  public void getSOM(SetOfMonads SOM, boolean mustBeLinear) {
    // Fills the caller-supplied set instead of returning one. The caller keeps ownership of SOM.
    quabevelJNI.Sheaf_getSOM__SWIG_0(swigCPtr, this, SetOfMonads.getCPtr(SOM), SOM, mustBeLinear);
  }

  public void harvestMarks(SWIGTYPE_p_String2SOMMap String2SOMMap, boolean mustBeLinear) {
    // Only the map's raw pointer is passed, without its wrapper, because the opaque map type has
    // no owning wrapper to keep alive.
    quabevelJNI.Sheaf_harvestMarks(swigCPtr, this, SWIGTYPE_p_String2SOMMap.getCPtr(String2SOMMap), mustBeLinear);
  }

  public SetOfMonads getSOM(boolean mustBeLinear) {
    // Returns a new set wrapper that owns the native result, unlike the overload that writes into
    // a caller-supplied set.
    return new SetOfMonads(quabevelJNI.Sheaf_getSOM__SWIG_1(swigCPtr, this, mustBeLinear), true);
  }

}
