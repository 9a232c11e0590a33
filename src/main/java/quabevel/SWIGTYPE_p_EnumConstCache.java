/*
 * Holds a raw native pointer without owning it. There is no delete, futureUse is ignored, and
 * getCPtr maps null to 0.
 */
package quabevel;

public class SWIGTYPE_p_EnumConstCache {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_EnumConstCache(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_EnumConstCache() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_EnumConstCache obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
