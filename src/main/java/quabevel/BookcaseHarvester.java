/*
 * Holds an owned native harvester built from an environment, an index name and start and end tags,
 * and forwards process calls to it; delete frees the native object only when owned and nonzero,
 * and finalize calls delete as a fallback.
 */
package quabevel;

public class BookcaseHarvester {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BookcaseHarvester(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BookcaseHarvester obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_BookcaseHarvester(swigCPtr);
    }
    swigCPtr = 0;
  }

  public BookcaseHarvester(EmdrosEnv _environment, String _index_name, String _start_tag, String _end_tag) {
    this(quabevelJNI.new_BookcaseHarvester(EmdrosEnv.getCPtr(_environment), _environment, _index_name, _start_tag, _end_tag), true);
  }

  public void process(SetOfMonads docset, StringList query_words, int max_hits, boolean verbose, BookcaseHitList hl) {
    // Each wrapper argument is passed both as its raw handle and as the Java object beside it, and
    // a null wrapper reaches native code as handle 0 through getCPtr.
    quabevelJNI.BookcaseHarvester_process(swigCPtr, this, SetOfMonads.getCPtr(docset), docset, StringList.getCPtr(query_words), query_words, max_hits, verbose, BookcaseHitList.getCPtr(hl), hl);
  }

}
