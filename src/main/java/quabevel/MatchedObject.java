package quabevel;

/**
* A MatchedObject holds the return from a query.
**/

public class MatchedObject {
  /**
   * Address of the native MatchedObject. It is 0 once delete() has run, and every method below
   * then passes 0 to the native side.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object. Wrappers built with false only borrow
   * it.
   */
  protected transient boolean swigCMemOwn;
  
  protected MatchedObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper maps to pointer 0, which is what the native methods receive for a null
   * argument.
   */
  protected static long getCPtr(MatchedObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * This is a backstop for wrappers never deleted explicitly. delete() is idempotent, so a run
   * here after an explicit delete does nothing.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so a finalizer thread and a caller cannot free the same object twice. The
   * ownership flag is cleared before the native free, and the pointer is zeroed even for borrowed
   * objects, so any later call is a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MatchedObject(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
  * Create MatchedObject of \a mokind.
  **/

  public MatchedObject(int mokind) {
    this(quabevelJNI.new_MatchedObject__SWIG_0(mokind), true);
  }
  
  /**
  * Copy constructor.
  **/

  public MatchedObject(MatchedObject mo) {
    // mo is passed along with its pointer so the wrapper stays reachable, and is not finalized,
    // while the native copy is made. A null mo sends pointer 0.
    this(quabevelJNI.new_MatchedObject__SWIG_1(MatchedObject.getCPtr(mo), mo), true);
  }
  
  /**
  * Access to the SetOfMonads.
  * Return the SetOfMonads in the MatchedObject.
  **/

  public SetOfMonads getMonads() {
    // The returned SetOfMonads owns its native object (true) and frees it on its own delete or
    // finalization.
    return new SetOfMonads(quabevelJNI.MatchedObject_getMonads(swigCPtr, this), true);
  }
  
  /**
  * Access to the ID_D.
  * Return the object identifier of this object.
  * Only valid for ID_D objects.
  **/

  public int getID_D() {
    return quabevelJNI.MatchedObject_getID_D(swigCPtr, this);
  }
  
  /**
  * Access to the Sheaf.
  * Return the Sheaf in the MatchedObject.
  **/

  public Sheaf getSheaf() {
    // The Sheaf wrapper only borrows (false): deleting it frees nothing, and it must not be used
    // after this MatchedObject is deleted. A native 0 becomes null.
    long cPtr = quabevelJNI.MatchedObject_getSheaf(swigCPtr, this);
    return (cPtr == 0) ? null : new Sheaf(cPtr, false);
  }
  
  /**
  * Is the Sheaf empty?
  * Return true if the Sheaf in the MatchedObject is empty.
  **/

  public boolean sheafIsEmpty() {
    return quabevelJNI.MatchedObject_sheafIsEmpty(swigCPtr, this);
  }
  
  /**
  * Get this MatchedObject's kind.
  * Return the kind of this MatchedObject.
  **/

  public eMOKind getKind() {
    return eMOKind.swigToEnum(quabevelJNI.MatchedObject_getKind(swigCPtr, this));
  }
  
  /**
  * Compoundily get this MatchedObject's kind.
  * Return true if this MatchedObject is of eMOKind kmo_ID_M.
  **/

  public boolean isID_M() {
    return quabevelJNI.MatchedObject_isID_M(swigCPtr, this);
  }
  
  /**
  * Compoundily get this MatchedObject's kind.
  * Return true if this MatchedObject is of eMOKind kmo_InstObject.
  **/

  public boolean isInstObject() {
    return quabevelJNI.MatchedObject_isInstObject(swigCPtr, this);
  }
  
  /**
  * Compoundily get this MatchedObject's kind.
  * Return true if this MatchedObject is of eMOKind kmo_ID_D.
  **/

  public boolean isID_D() {
    return quabevelJNI.MatchedObject_isID_D(swigCPtr, this);
  }
  
  /**
  * Compoundily get this MatchedObject's kind.
  * Return true if this MatchedObject is of eMOKind kmo_EMPTY.
  **/

  public boolean isEMPTY_mo() {
    return quabevelJNI.MatchedObject_isEMPTY_mo(swigCPtr, this);
  }
  
  /**
  * Return whether this MatchedObject has focus or not.
  **/

  public boolean getFocus() {
    return quabevelJNI.MatchedObject_getFocus(swigCPtr, this);
  }
  
  /**
  * Get marks as String.
  * Return the marks in the MatchedObject as a single String.
  **/

  public String getMarksString() {
    return quabevelJNI.MatchedObject_getMarksString(swigCPtr, this);
  }
  
  /**
  * Return whether this MatchedObject should be retrieved (i.e., if a retrieval object is present)
  **/

  public boolean getRetrieve() {
    return quabevelJNI.MatchedObject_getRetrieve(swigCPtr, this);
  }
  
  /**
  * Count objects in this MatchedObject. (Loose)
  * Return a count of all ID_Ds, or ID_Ds with retrieval
  **/

  public int countObjects(boolean retrievable) {
    return quabevelJNI.MatchedObject_countObjects(swigCPtr, this, retrievable);
  }
  
  /**
  * Count the number of objects from a particular object type in the monads of this MatchedObject. (Loose)
  * Return the count
  **/

  public int countObjectsFromObjectType(String otn, boolean retrievable) {
    return quabevelJNI.MatchedObject_countObjectsFromObjectType(swigCPtr, this, otn, retrievable);
  }
  
  /**
  * Count straws from this MatchedObject.
  * Return a count of all straws (an object that is in this MatchedObject but does not have an object identifier, i.e., has a zero object identifier).
  **/

  public int countStraws() {
    return quabevelJNI.MatchedObject_countStraws(swigCPtr, this);
  }
  
  /**
  * Set the SetOfMonads to contain the monads of this MatchedObject, that are retrievable (i.e., come from retrieval)
  **/

  public void getSOM(SetOfMonads som, boolean retrievable) {
    // som is filled in place rather than returned. Passing null sends pointer 0.
    quabevelJNI.MatchedObject_getSOM(swigCPtr, this, SetOfMonads.getCPtr(som), som, retrievable);
  }
  
  /**
  * Harvest the marks in this matched object into the given String2SOMMap.
  * If \a all is false, only harvest the marks that come from a retrieval object, i.e., are to be returned to the user.
  **/

  public void harvestMarks(SWIGTYPE_p_String2SOMMap HarvestedMarks, boolean all) {
    // HarvestedMarks is an opaque native map wrapper that is filled in place. Only its pointer is
    // passed, so keep the wrapper referenced until the call returns.
    quabevelJNI.MatchedObject_harvestMarks(swigCPtr, this, SWIGTYPE_p_String2SOMMap.getCPtr(HarvestedMarks), all);
  }
  
  /**
  * Get a feature of this MatchedObject as a String.
  * Return the status of feature \a FeatureNo as a String.
  **/

  public String getFeatureAsString(int FeatureNo) {
    return quabevelJNI.MatchedObject_getFeatureAsString(swigCPtr, this, FeatureNo);
  }
  
  /**
  * Get a feature of this MatchedObject as a long.
  * Return the status of feature \a FeatureNo as a long.
  **/

  public int getFeatureAsLong(int FeatureNo) {
    return quabevelJNI.MatchedObject_getFeatureAsLong(swigCPtr, this, FeatureNo);
  }
  
  /**
  * Get the EMdFValue at feature index \a Index.
  * Return the EMdFValue at feature index \a Index.
  **/

  public EMdFValue getEMdFValue(int Index) {
    // This is a borrowed wrapper, or null when the native side returns 0. Do not use it after this
    // MatchedObject is deleted.
    long cPtr = quabevelJNI.MatchedObject_getEMdFValue__SWIG_0(swigCPtr, this, Index);
    return (cPtr == 0) ? null : new EMdFValue(cPtr, false);
  }
  
  /**
  * Get the EMdFValue for feature name \a FeatureName.
  * Return the EMdFValue for feature name \a FeatureName.
  **/

  public EMdFValue getEMdFValue(String FeatureName) {
    // Same ownership rules as the index overload. getEMdFValueIndex gives the index that this name
    // maps to.
    long cPtr = quabevelJNI.MatchedObject_getEMdFValue__SWIG_1(swigCPtr, this, FeatureName);
    return (cPtr == 0) ? null : new EMdFValue(cPtr, false);
  }
  
  /**
  * Get index in the value array for a particular feature name
  **/

  public int getEMdFValueIndex(String FeatureName) {
    return quabevelJNI.MatchedObject_getEMdFValueIndex(swigCPtr, this, FeatureName);
  }
  
  /**
  * Get the list of features for this MatchedObject.
  * Return the StringList with the features of this MatchedObject in declaration order.
  **/

  public StringList getFeatureList() {
    // Unlike the Sheaf and EMdFValue getters, the StringList returned here is owned by the new
    // wrapper.
    return new StringList(quabevelJNI.MatchedObject_getFeatureList(swigCPtr, this), true);
  }
  
  /**
  * Get the number of EMdFValues stored in this MatchedObject
  **/

  public long getNoOfEMdFValues() {
    return quabevelJNI.MatchedObject_getNoOfEMdFValues(swigCPtr, this);
  }
  
  /**
  * Get the enumeration label for a certain enumerated value, given by index
  **/

  public String getEnumLabel(int Index) {
    return quabevelJNI.MatchedObject_getEnumLabel(swigCPtr, this, Index);
  }
  
  /**
  * Get the object type name for the (first) object in this MatchedObject
  **/

  public String getObjectTypeName() {
    return quabevelJNI.MatchedObject_getObjectTypeName(swigCPtr, this);
  }
  
  /**
  * Get the object type identifier for the (first) object in this MatchedObject
  **/

  public int getObjectTypeId() {
    return quabevelJNI.MatchedObject_getObjectTypeId(swigCPtr, this);
  }
  
  /**
  * Print a MatchedObject or retrieval object from a MatchedObject on the console.
  * Print a MatchedObject on the console.
  * If \a is_retrieval, then only print if there is a retrieval object.
  **/

  public void printConsole(EMdFOutput Output, boolean is_retrieval) {
    quabevelJNI.MatchedObject_printConsole(swigCPtr, this, EMdFOutput.getCPtr(Output), Output, is_retrieval);
  }
  
  /**
  * Print a MatchedObject or retrieval object from a MatchedObject in XML format.
  * Print a MatchedObject in XML format.
  * If \a is_retrieval, then only print if there is a retrieval object.
  **/

  public void printXML(EMdFOutput Output, boolean is_retrieval) {
    quabevelJNI.MatchedObject_printXML(swigCPtr, this, EMdFOutput.getCPtr(Output), Output, is_retrieval);
  }
  
  /**
  * Print a MatchedObject or retrieval object from a MatchedObject JSON format.
  * Print a MatchedObject in JSON format.
  * If \a is_retrieval, then only print if there is a retrieval object.
  **/

  public void printJSON(EMdFOutput Output, boolean is_retrieval) {
    quabevelJNI.MatchedObject_printJSON(swigCPtr, this, EMdFOutput.getCPtr(Output), Output, is_retrieval);
  }
  
}
