/*
 * Wraps a native list of straws by its handle and offers size and emptiness checks, two kinds of
 * iterator, and printing to an EMdFOutput as console text, XML or JSON. The one public constructor
 * copies another ListOfStraws. A wrapper owns its handle only when made that way or when package
 * code passes true.
 */
package quabevel;

public class ListOfStraws {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected ListOfStraws(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ListOfStraws obj) {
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
        quabevelJNI.delete_ListOfStraws(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ListOfStraws(ListOfStraws los) {
    // getCPtr(los) returns 0 for a null los, and that zero is what the native copy receives.
    this(quabevelJNI.new_ListOfStraws(getCPtr(los), los), true);
  }
  
  public SheafIterator iterator() {
    // Each iterator call builds a new wrapper that owns the handle it receives, so every returned
    // iterator needs its own delete or finalization.
    return new SheafIterator(quabevelJNI.ListOfStraws_iterator(swigCPtr, this), true);
  }
  
  public SheafConstIterator const_iterator() {
    return new SheafConstIterator(quabevelJNI.ListOfStraws_const_iterator(swigCPtr, this), true);
  }
  
  public boolean isEmpty() {
    return quabevelJNI.ListOfStraws_isEmpty(swigCPtr, this);
  }
  
  public int size() {
    return quabevelJNI.ListOfStraws_size(swigCPtr, this);
  }
  
  public static void printLOSStartConsole(EMdFOutput out) {
    // These static printers carry no list handle, only the output, so they can run without any
    // ListOfStraws instance.
    quabevelJNI.ListOfStraws_printLOSStartConsole(EMdFOutput.getCPtr(out), out);
  }
  
  public static void printLOSEndConsole(EMdFOutput out) {
    quabevelJNI.ListOfStraws_printLOSEndConsole(EMdFOutput.getCPtr(out), out);
  }
  
  public void printConsole(EMdFOutput out, boolean print_brackets) {
    quabevelJNI.ListOfStraws_printConsole__SWIG_0(swigCPtr, this, EMdFOutput.getCPtr(out), out, print_brackets);
  }
  
  public void printConsole(EMdFOutput out) {
    // Without print_brackets, the bracket choice is left to the native __SWIG_1 overload.
    quabevelJNI.ListOfStraws_printConsole__SWIG_1(swigCPtr, this, EMdFOutput.getCPtr(out), out);
  }
  
  public void printXML(EMdFOutput out) {
    quabevelJNI.ListOfStraws_printXML(swigCPtr, this, EMdFOutput.getCPtr(out), out);
  }
  
  public void printJSON(EMdFOutput out) {
    quabevelJNI.ListOfStraws_printJSON(swigCPtr, this, EMdFOutput.getCPtr(out), out);
  }
  
}
