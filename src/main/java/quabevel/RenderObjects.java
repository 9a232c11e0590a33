/*
 * Wraps a native renderer built from an EmdrosEnv and a source database name, plus optionally a
 * layout, given as a JSONValue or a JSON string, and a final database path. After construction,
 * process runs the native work with a verbosity and a cache size and reports the outcome as a
 * boolean. getDocument, clean and getError forward straight to quabevelJNI on the same owned
 * native pointer.
 */
package quabevel;

public class RenderObjects {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected RenderObjects(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(RenderObjects obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * After this the pointer is 0, so any later method call passes a zero pointer to native code
   * rather than the freed one.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_RenderObjects(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * The environment and the layout go over as both native pointer and Java reference, and getCPtr
   * maps a null wrapper to 0.
   */
  public RenderObjects(EmdrosEnv emdrosEnv, String source_db, JSONValue layout_jv, String final_db_path) {
    this(quabevelJNI.new_RenderObjects__SWIG_0(EmdrosEnv.getCPtr(emdrosEnv), emdrosEnv, source_db, JSONValue.getCPtr(layout_jv), layout_jv, final_db_path), true);
  }
  
  public RenderObjects(EmdrosEnv emdrosEnv, String source_db, JSONValue layout_jv) {
    this(quabevelJNI.new_RenderObjects__SWIG_1(EmdrosEnv.getCPtr(emdrosEnv), emdrosEnv, source_db, JSONValue.getCPtr(layout_jv), layout_jv), true);
  }
  
  public RenderObjects(EmdrosEnv emdrosEnv, String source_db, String layout_json, String final_db_path) {
    this(quabevelJNI.new_RenderObjects__SWIG_2(EmdrosEnv.getCPtr(emdrosEnv), emdrosEnv, source_db, layout_json, final_db_path), true);
  }
  
  /**
   * This overload takes no layout at all, only the source and final database names.
   */
  public RenderObjects(EmdrosEnv emdrosEnv, String source_db, String final_db_path) {
    this(quabevelJNI.new_RenderObjects__SWIG_3(EmdrosEnv.getCPtr(emdrosEnv), emdrosEnv, source_db, final_db_path), true);
  }
  
  public boolean process(int verbosity, int cache_size) {
    return quabevelJNI.RenderObjects_process(swigCPtr, this, verbosity, cache_size);
  }
  
  public String getDocument() {
    return quabevelJNI.RenderObjects_getDocument(swigCPtr, this);
  }
  
  public void clean() {
    quabevelJNI.RenderObjects_clean(swigCPtr, this);
  }
  
  public String getError() {
    return quabevelJNI.RenderObjects_getError(swigCPtr, this);
  }
  
}
