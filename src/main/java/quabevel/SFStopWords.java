/*
 * Builds a native SFStopWords filter from a StringList of stop words and exposes it as an
 * EmdrosFTSStringFilter. The derived pointer is kept here, and the superclass gets the upcast one.
 */
package quabevel;

public class SFStopWords extends EmdrosFTSStringFilter {
  private transient long swigCPtr;
  
  protected SFStopWords(long cPtr, boolean cMemoryOwn) {
    super(quabevelJNI.SFStopWords_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SFStopWords obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_SFStopWords(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * The list goes over as native pointer plus Java reference, and a null list becomes pointer 0
   * through getCPtr.
   */
  public SFStopWords(StringList stopwords) {
    this(quabevelJNI.new_SFStopWords(StringList.getCPtr(stopwords), stopwords), true);
  }
  
}
