/*
 * Wraps a native hit record with three int fields, each read and written through a native getter
 * and setter pair rather than stored in Java fields.
 */
package quabevel;

public class BookcaseHit {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BookcaseHit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BookcaseHit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      quabevelJNI.delete_BookcaseHit(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setM_bookcase_fm(int value) {
    quabevelJNI.BookcaseHit_m_bookcase_fm_set(swigCPtr, this, value);
  }

  public int getM_bookcase_fm() {
    return quabevelJNI.BookcaseHit_m_bookcase_fm_get(swigCPtr, this);
  }

  public void setM_bookcase_lm(int value) {
    quabevelJNI.BookcaseHit_m_bookcase_lm_set(swigCPtr, this, value);
  }

  public int getM_bookcase_lm() {
    return quabevelJNI.BookcaseHit_m_bookcase_lm_get(swigCPtr, this);
  }

  public void setM_hit_fm(int value) {
    quabevelJNI.BookcaseHit_m_hit_fm_set(swigCPtr, this, value);
  }

  public int getM_hit_fm() {
    return quabevelJNI.BookcaseHit_m_hit_fm_get(swigCPtr, this);
  }

  /**
   * Creates and owns a new native hit; for example BookcaseHit(10, 20, 12) passes 10, 20 and 12 on
   * as fm, lm and hit_fm.
   */
  public BookcaseHit(int _fm, int _lm, int _hit_fm) {
    this(quabevelJNI.new_BookcaseHit__SWIG_0(_fm, _lm, _hit_fm), true);
  }

  /**
   * Builds a second native hit from copy's handle, owned by this wrapper and freed by its own
   * delete; a null copy passes handle 0.
   */
  public BookcaseHit(BookcaseHit copy) {
    this(quabevelJNI.new_BookcaseHit__SWIG_1(BookcaseHit.getCPtr(copy), copy), true);
  }

}
