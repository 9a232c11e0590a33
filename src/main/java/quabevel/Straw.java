/*
 * Wraps a native straw object. Methods forward to quabevelJNI with the stored pointer, for
 * iteration, printing, counting and collecting monads. Instances from sheaf iterators do not own
 * their object, while the copy constructor creates an owned copy that delete frees once.
 */
package quabevel;

public class Straw {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Straw(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Straw obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_Straw(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Straw(Straw s) {
    // Creates an owned native copy of s, so it stays valid after s's delete, which can leave s's
    // object untouched when s is non-owned.
    this(quabevelJNI.new_Straw(getCPtr(s), s), true);
  }

  public StrawConstIterator const_iterator() {
    // The returned iterator wrapper owns its native iterator regardless of whether this Straw owns
    // its object.
    return new StrawConstIterator(quabevelJNI.Straw_const_iterator(swigCPtr, this), true);
  }

  public int getLast() {
    return quabevelJNI.Straw_getLast(swigCPtr, this);
  }

  public void printConsole(EMdFOutput output) {
    quabevelJNI.Straw_printConsole(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public void printXML(EMdFOutput output) {
    quabevelJNI.Straw_printXML(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public void printJSON(EMdFOutput output) {
    quabevelJNI.Straw_printJSON(swigCPtr, this, EMdFOutput.getCPtr(output), output);
  }

  public int countObjects(boolean one_constituent) {
    return quabevelJNI.Straw_countObjects(swigCPtr, this, one_constituent);
  }

  public int countObjectsFromObjectType(String object_type, boolean one_constituent) {
    return quabevelJNI.Straw_countObjectsFromObjectType(swigCPtr, this, object_type, one_constituent);
  }

  public int countStraws() {
    return quabevelJNI.Straw_countStraws(swigCPtr, this);
  }

  public void getSOM(SetOfMonads SOM, boolean mustBeLinear) {
    // Writes into the caller's SetOfMonads and returns nothing. The caller keeps ownership of SOM.
    quabevelJNI.Straw_getSOM(swigCPtr, this, SetOfMonads.getCPtr(SOM), SOM, mustBeLinear);
  }

  public void harvestMarks(SWIGTYPE_p_String2SOMMap String2SOMMap, boolean mustBeLinear) {
    // Only the raw map pointer is passed, without its wrapper, as in Sheaf.harvestMarks.
    quabevelJNI.Straw_harvestMarks(swigCPtr, this, SWIGTYPE_p_String2SOMMap.getCPtr(String2SOMMap), mustBeLinear);
  }

}
