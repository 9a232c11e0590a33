/*
 * Holds a raw native vector pointer without owning it. Nothing here frees it, futureUse is
 * ignored, and getCPtr turns a null wrapper into 0.
 */
package quabevel;

public class SWIGTYPE_p_std__vectorT_long_t {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_std__vectorT_long_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__vectorT_long_t() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__vectorT_long_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
