/*
 * Holds a raw native map pointer without owning it. There is no delete, futureUse is ignored, and
 * getCPtr maps null to 0.
 */
package quabevel;

public class SWIGTYPE_p_String2SOMMap {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_String2SOMMap(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_String2SOMMap() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_String2SOMMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
