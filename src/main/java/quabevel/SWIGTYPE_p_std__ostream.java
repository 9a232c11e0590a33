/*
 * Holds a raw native output-stream pointer that is never freed from Java. The no-argument
 * constructor leaves it 0, and getCPtr maps null to 0.
 */
package quabevel;

public class SWIGTYPE_p_std__ostream {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_std__ostream(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__ostream() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__ostream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
