/*
 * Wraps a native hit list that takes hits through addHit, reports hit, bookcase and page counts,
 * and combines with other lists by merging and filtering. All data stays native: each method
 * passes this list's handle, plus the handles of any wrapper arguments, to a native function.
 * Iterators and lists returned by const_iterator, removeThoseNotPresentInOther and
 * removeAllButFirstHitInEachBookcase are new wrappers that own their native results, so the caller
 * must delete them or leave them to finalize.
 */
package quabevel;

public class BookcaseHitList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BookcaseHitList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BookcaseHitList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owned, nonzero handle is freed; the flag is cleared first, so a second delete or a
   * later finalize does nothing native, and a non-owning wrapper just drops its handle.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_BookcaseHitList(swigCPtr);
    }
    swigCPtr = 0;
  }

  public BookcaseHitList() {
    this(quabevelJNI.new_BookcaseHitList__SWIG_0(), true);
  }

  /**
   * Builds a separate native list from orig's handle; a null orig is passed as handle 0.
   */
  public BookcaseHitList(BookcaseHitList orig) {
    this(quabevelJNI.new_BookcaseHitList__SWIG_1(BookcaseHitList.getCPtr(orig), orig), true);
  }

  public void setMaxHitsPerPage(int maxh) {
    quabevelJNI.BookcaseHitList_setMaxHitsPerPage(swigCPtr, this, maxh);
  }

  public int getPageCount() {
    return quabevelJNI.BookcaseHitList_getPageCount(swigCPtr, this);
  }

  public int getHitCount() {
    return quabevelJNI.BookcaseHitList_getHitCount(swigCPtr, this);
  }

  public int getBookcaseCount() {
    return quabevelJNI.BookcaseHitList_getBookcaseCount(swigCPtr, this);
  }

  /**
   * The lev argument selects a different native entry point than the no-argument overload; in both
   * cases the returned iterator owns its native result.
   */
  public BookcaseHitListConstIterator const_iterator(int lev) {
    return new BookcaseHitListConstIterator(quabevelJNI.BookcaseHitList_const_iterator__SWIG_0(swigCPtr, this, lev), true);
  }

  public BookcaseHitListConstIterator const_iterator() {
    return new BookcaseHitListConstIterator(quabevelJNI.BookcaseHitList_const_iterator__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Arguments pass through unchanged and in order, e.g. addHit(100, 250, 130) sends 100 as book
   * fm, 250 as book lm and 130 as hit fm.
   */
  public void addHit(int _book_fm, int _book_lm, int _hit_fm) {
    quabevelJNI.BookcaseHitList_addHit(swigCPtr, this, _book_fm, _book_lm, _hit_fm);
  }

  /**
   * Returns a new owned list built natively from this list, arg and the fm to lm range; the call
   * does not replace this wrapper's own handle.
   */
  public BookcaseHitList removeThoseNotPresentInOther(BookcaseHitList arg, int fm, int lm) {
    return new BookcaseHitList(quabevelJNI.BookcaseHitList_removeThoseNotPresentInOther(swigCPtr, this, BookcaseHitList.getCPtr(arg), arg, fm, lm), true);
  }

  public boolean hasHit(int bookcase_fm, int bookcase_lm, int hit_fm, int hit_lm) {
    return quabevelJNI.BookcaseHitList_hasHit(swigCPtr, this, bookcase_fm, bookcase_lm, hit_fm, hit_lm);
  }

  public BookcaseHitList removeAllButFirstHitInEachBookcase() {
    return new BookcaseHitList(quabevelJNI.BookcaseHitList_removeAllButFirstHitInEachBookcase(swigCPtr, this), true);
  }

  /**
   * The four harvestHits overloads drop trailing parameters one at a time, first max_per_bookcase,
   * then filter, then anchor_start_tag, and each calls its own native entry point; the boolean
   * comes straight back from native code.
   */
  public boolean harvestHits(EmdrosEnv _environment, String bookcase_object_type, String start_tag, String end_tag, String highlight_start_tag, String highlight_end_tag, int before_duppercs, int after_duppercs, String anchor_start_tag, EmdrosFTSStringFilter filter, int max_per_bookcase) {
    return quabevelJNI.BookcaseHitList_harvestHits__SWIG_0(swigCPtr, this, EmdrosEnv.getCPtr(_environment), _environment, bookcase_object_type, start_tag, end_tag, highlight_start_tag, highlight_end_tag, before_duppercs, after_duppercs, anchor_start_tag, EmdrosFTSStringFilter.getCPtr(filter), filter, max_per_bookcase);
  }

  public boolean harvestHits(EmdrosEnv _environment, String bookcase_object_type, String start_tag, String end_tag, String highlight_start_tag, String highlight_end_tag, int before_duppercs, int after_duppercs, String anchor_start_tag, EmdrosFTSStringFilter filter) {
    return quabevelJNI.BookcaseHitList_harvestHits__SWIG_1(swigCPtr, this, EmdrosEnv.getCPtr(_environment), _environment, bookcase_object_type, start_tag, end_tag, highlight_start_tag, highlight_end_tag, before_duppercs, after_duppercs, anchor_start_tag, EmdrosFTSStringFilter.getCPtr(filter), filter);
  }

  public boolean harvestHits(EmdrosEnv _environment, String bookcase_object_type, String start_tag, String end_tag, String highlight_start_tag, String highlight_end_tag, int before_duppercs, int after_duppercs, String anchor_start_tag) {
    return quabevelJNI.BookcaseHitList_harvestHits__SWIG_2(swigCPtr, this, EmdrosEnv.getCPtr(_environment), _environment, bookcase_object_type, start_tag, end_tag, highlight_start_tag, highlight_end_tag, before_duppercs, after_duppercs, anchor_start_tag);
  }

  public boolean harvestHits(EmdrosEnv _environment, String bookcase_object_type, String start_tag, String end_tag, String highlight_start_tag, String highlight_end_tag, int before_duppercs, int after_duppercs) {
    return quabevelJNI.BookcaseHitList_harvestHits__SWIG_3(swigCPtr, this, EmdrosEnv.getCPtr(_environment), _environment, bookcase_object_type, start_tag, end_tag, highlight_start_tag, highlight_end_tag, before_duppercs, after_duppercs);
  }

  /**
   * bh is passed by handle, so a null hit reaches native code as 0.
   */
  public void getSnippet(BookcaseHit bh, String original_text_start_tag, String original_text_end_tag, String new_text_start_tag, boolean replace_original_text, String new_text, String new_text_end_tag) {
    quabevelJNI.BookcaseHitList_getSnippet(swigCPtr, this, BookcaseHit.getCPtr(bh), bh, original_text_start_tag, original_text_end_tag, new_text_start_tag, replace_original_text, new_text, new_text_end_tag);
  }

  public void clearHitMap() {
    quabevelJNI.BookcaseHitList_clearHitMap(swigCPtr, this);
  }

  public boolean empty() {
    return quabevelJNI.BookcaseHitList_empty(swigCPtr, this);
  }

  /**
   * Returns void, so any result lands in the native lists reached through the two handles passed
   * here.
   */
  public void merge(BookcaseHitList arg) {
    quabevelJNI.BookcaseHitList_merge(swigCPtr, this, BookcaseHitList.getCPtr(arg), arg);
  }

  public void merge_range(BookcaseHitList arg, int fm, boolean reset) {
    quabevelJNI.BookcaseHitList_merge_range(swigCPtr, this, BookcaseHitList.getCPtr(arg), arg, fm, reset);
  }

  public void filter_both(BookcaseHitList arg) {
    quabevelJNI.BookcaseHitList_filter_both(swigCPtr, this, BookcaseHitList.getCPtr(arg), arg);
  }

  /**
   * Static, so no handle of this object is involved, only the two arguments' handles, and a null
   * argument passes 0.
   */
  public static void filter(BookcaseHitList arg1, BookcaseHitList arg2) {
    quabevelJNI.BookcaseHitList_filter(BookcaseHitList.getCPtr(arg1), arg1, BookcaseHitList.getCPtr(arg2), arg2);
  }

}
