/*
 * Wraps a native indexer built from a source environment, an index environment, a report stream,
 * tags, a transaction size feature name and a string filter; process runs it over a set of monads
 * and errorMessage reads back the native error text.
 */
package quabevel;

public class BookcaseIndexer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BookcaseIndexer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BookcaseIndexer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_BookcaseIndexer(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * The report stream is passed only as a raw handle, with no Java object beside it, unlike the
   * other wrapper arguments.
   */
  public BookcaseIndexer(EmdrosEnv _environment, EmdrosEnv _index_environment, SWIGTYPE_p_std__ostream report, String start_tag, String end_tag, String transaction_size_feature, EmdrosFTSStringFilter filter) {
    this(quabevelJNI.new_BookcaseIndexer(EmdrosEnv.getCPtr(_environment), _environment, EmdrosEnv.getCPtr(_index_environment), _index_environment, SWIGTYPE_p_std__ostream.getCPtr(report), start_tag, end_tag, transaction_size_feature, EmdrosFTSStringFilter.getCPtr(filter), filter), true);
  }

  public boolean process(SetOfMonads something_to_index, boolean bool_guaranteed_unique) {
    return quabevelJNI.BookcaseIndexer_process__SWIG_0(swigCPtr, this, SetOfMonads.getCPtr(something_to_index), something_to_index, bool_guaranteed_unique);
  }

  /**
   * Calls a separate native entry point without bool_guaranteed_unique; both overloads return the
   * native boolean result.
   */
  public boolean process(SetOfMonads something_to_index) {
    return quabevelJNI.BookcaseIndexer_process__SWIG_1(swigCPtr, this, SetOfMonads.getCPtr(something_to_index), something_to_index);
  }

  public String errorMessage() {
    return quabevelJNI.BookcaseIndexer_errorMessage(swigCPtr, this);
  }

}
