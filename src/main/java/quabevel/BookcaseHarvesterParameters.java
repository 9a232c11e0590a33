/*
 * Wraps a native object that this class cannot destroy: there is no public constructor and no
 * finalize, and delete throws UnsupportedOperationException when the handle is nonzero and owned.
 */
package quabevel;

public class BookcaseHarvesterParameters {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BookcaseHarvesterParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BookcaseHarvesterParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      throw new UnsupportedOperationException("C++ destructor does not have public access");
    }
    swigCPtr = 0;
  }

}
