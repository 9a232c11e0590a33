/*
 * Wraps a native output object reached through swigCPtr; the wrapper frees that object only when
 * swigCMemOwn is set. The constructors pass the charset, the stream pointer and the output kind
 * down as their native integer values. getOutputKind, isXML and isJSON read the kind back through
 * the same pointer. newline writes to it.
 */
package quabevel;

/**
 * Output to a native stream, KSTDOUT or KSTDERR, as console text, XML or JSON. Every print method
 * of the other classes writes through one.
 */
public class EMdFOutput {
  /**
   * Address of the native object, and 0 once delete has run.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected EMdFOutput(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to 0, so other classes can pass a null output on to native code without a
   * check.
   */
  protected static long getCPtr(EMdFOutput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the object. The owner
   * flag is cleared before the native delete and the pointer is zeroed after it, so any later call
   * frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_EMdFOutput(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EMdFOutput(eCharsets charset, SWIGTYPE_p_std__ostream pStream, eOutputKind output_kind, int indent_chars) {
    this(quabevelJNI.new_EMdFOutput__SWIG_0(charset.swigValue(), SWIGTYPE_p_std__ostream.getCPtr(pStream), output_kind.swigValue(), indent_chars), true);
  }

  /**
   * Leaves indent_chars to the native default.
   */
  public EMdFOutput(eCharsets charset, SWIGTYPE_p_std__ostream pStream, eOutputKind output_kind) {
    this(quabevelJNI.new_EMdFOutput__SWIG_1(charset.swigValue(), SWIGTYPE_p_std__ostream.getCPtr(pStream), output_kind.swigValue()), true);
  }

  public eOutputKind getOutputKind() {
    return eOutputKind.swigToEnum(quabevelJNI.EMdFOutput_getOutputKind(swigCPtr, this));
  }

  public void newline() {
    quabevelJNI.EMdFOutput_newline(swigCPtr, this);
  }

  public boolean isXML() {
    return quabevelJNI.EMdFOutput_isXML(swigCPtr, this);
  }

  public boolean isJSON() {
    return quabevelJNI.EMdFOutput_isJSON(swigCPtr, this);
  }

}
