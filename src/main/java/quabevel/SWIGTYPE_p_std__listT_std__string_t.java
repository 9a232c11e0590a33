/*
 * Holds a raw native string-list pointer without owning it. Nothing here frees it, futureUse is
 * ignored, and getCPtr turns a null wrapper into 0.
 */
package quabevel;

public class SWIGTYPE_p_std__listT_std__string_t {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_std__listT_std__string_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__listT_std__string_t() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__listT_std__string_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
