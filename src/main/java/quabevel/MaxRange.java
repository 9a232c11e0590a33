/*
 * Wraps a native max-range object reached through quabevelJNI, and each method forwards this
 * wrapper's native pointer to the matching quabevelJNI call. Argument objects go over as both
 * their native pointer and their Java reference. The boolean array given to weed, symbol, type and
 * monads is handed to native code as it is, and exec takes only the environment.
 */
package quabevel;

public class MaxRange {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected MaxRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(MaxRange obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The ownership flag is cleared before the native delete and the pointer is zeroed after it, so
   * a second call, such as the one from finalize, frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        quabevelJNI.delete_MaxRange(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MaxRange(int maxrange) {
    this(quabevelJNI.new_MaxRange__SWIG_0(maxrange), true);
  }
  
  /**
   * getCPtr turns a null string wrapper into pointer 0, and that zero is what native code
   * receives.
   */
  public MaxRange(SWIGTYPE_p_std__string startString, SWIGTYPE_p_std__string rangeString) {
    this(quabevelJNI.new_MaxRange__SWIG_1(SWIGTYPE_p_std__string.getCPtr(startString), SWIGTYPE_p_std__string.getCPtr(rangeString)), true);
  }
  
  public int getMaxRange() {
    return quabevelJNI.MaxRange_getMaxRange(swigCPtr, this);
  }
  
  public void weed(MQLExecEnv environment, boolean[] universesUsed) {
    quabevelJNI.MaxRange_weed(swigCPtr, this, MQLExecEnv.getCPtr(environment), environment, universesUsed);
  }
  
  public boolean symbol(MQLExecEnv environment, boolean[] universesUsed) {
    return quabevelJNI.MaxRange_symbol(swigCPtr, this, MQLExecEnv.getCPtr(environment), environment, universesUsed);
  }
  
  public boolean type(MQLExecEnv environment, boolean[] universesUsed) {
    return quabevelJNI.MaxRange_type(swigCPtr, this, MQLExecEnv.getCPtr(environment), environment, universesUsed);
  }
  
  public boolean monads(MQLExecEnv environment, boolean[] universesUsed) {
    return quabevelJNI.MaxRange_monads(swigCPtr, this, MQLExecEnv.getCPtr(environment), environment, universesUsed);
  }
  
  public boolean exec(MQLExecEnv environment) {
    return quabevelJNI.MaxRange_exec(swigCPtr, this, MQLExecEnv.getCPtr(environment), environment);
  }
  
}
