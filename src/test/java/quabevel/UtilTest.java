/*
 * Checks free helper functions reached through quabevel_2: hashing, comparison operator spelling,
 * computed feature lookup and quoting of string comparisons.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UtilTest {
  static {
    System.loadLibrary("quabevel");
  }

  @Test
  void hashIsDjb2ModuloMod() {
    // Results are reduced modulo the second argument, here 1000. The second expectation is written
    // as an unreduced value so that the reduction stays visible.
    assertEquals(381, quabevel_2.hash_djb2("", 1000));
    assertEquals(177670 % 1000, quabevel_2.hash_djb2("a", 1000));
  }

  @Test
  void comparisonOpsAreSpelledAsInMQL() {
    String[] want = {"=", "<", ">", "<>", "<=", ">=", "~", "!~", "IN", "HAS"};
    // Relies on enum values 0 to 9 following the order of want.
    for (int k = 0; k < want.length; ++k)
      assertEquals(want[k], quabevel_2.getStringFromeComparisonOp(eComparisonOp.swigToEnum(k)));
  }

  @Test
  void computedFeatureNamesIgnoreCase() {
    assertEquals(eComputedFeatureKind.kCFKSelf, quabevel_2.getComputedFeatureKindFromComputedFeatureName("Self"));
    assertEquals(eComputedFeatureKind.kCFKFirstMonad, quabevel_2.getComputedFeatureKindFromComputedFeatureName("FIRST_MONAD"));
    assertEquals(eComputedFeatureKind.kCFKMonadSetLength, quabevel_2.getComputedFeatureKindFromComputedFeatureName("monad_set_length"));
    // Names match regardless of case, but only whole names count, so "monad" gives kCFKNone.
    assertEquals(eComputedFeatureKind.kCFKNone, quabevel_2.getComputedFeatureKindFromComputedFeatureName("monad"));
  }

  @Test
  void stringFeatureComparisonQuotesTheValue() {
    // The value is wrapped in single quotes and its own quote is escaped with a backslash.
    assertEquals("surface = 'it\\'s'", quabevel_2.make_string_feature_comparison("surface", "it's"));
  }
}
