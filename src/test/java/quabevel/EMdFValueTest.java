/*
 * Tests EMdFValue, the value that holds an integer, id_d, enumeration constant, string, integer
 * list or set of monads. It checks how each kind prints, how compare applies each eComparisonOp
 * within and across kinds, and that a copy owns its data. The list, s and i helpers build values
 * of the chosen kind; list fills an IntegerList with addIntegerBack before wrapping it.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;
import static quabevel.eComparisonOp.*;

import org.junit.jupiter.api.Test;

class EMdFValueTest {
  static {
    System.loadLibrary("quabevel");
  }

  static EMdFValue list(eEVkind kind, int... ns) {
    IntegerList l = new IntegerList();
    for (int n : ns) l.addIntegerBack(n);
    return new EMdFValue(kind, l);
  }

  static EMdFValue s(String str) {
    return new EMdFValue(str);
  }

  static EMdFValue i(int n) {
    return new EMdFValue(eEVkind.kEVInt, n);
  }

  @Test
  void eachKindPrints() {
    assertEquals("-7", i(-7).toString());
    // An enumeration value given no enumeration to look its name up in prints its number.
    assertEquals("3", new EMdFValue(eEVkind.kEVEnum, 3).toString(1, null));
    assertEquals("a b", s("a b").toString());
    assertEquals("1 2 3", list(eEVkind.kEVListOfID_D, 1, 2, 3).toString());
    // A null list is held as an empty list, so it prints as the empty string.
    EMdFValue empty = new EMdFValue(eEVkind.kEVListOfInteger, null);
    assertEquals("", empty.toString());
    assertTrue(empty.getIntegerList().isEmpty());
    // The set prints normalized, with its ranges sorted by first monad.
    assertEquals("{ 1-3, 5 }", new EMdFValue(new SetOfMonads("{ 5, 1-3 }")).toString());
    assertNull(i(1).getIntegerList());
  }

  @Test
  void comparesNumbersStringsAndListsInOrder() {
    EMdFValue id = new EMdFValue(eEVkind.kEVID_D, 5);
    assertTrue(i(5).compare(id, kEqual));
    assertTrue(i(4).compare(id, kLessThan) && i(4).compare(id, kLessThanOrEqual) && i(4).compare(id, kNotEqual));
    assertFalse(i(4).compare(id, kGreaterThan) || i(4).compare(id, kGreaterThanOrEqual));
    // Strings order by character code, not alphabetically ignoring case: "B" sorts before "a", and
    // é sorts after z.
    assertTrue(s("B").compare(s("a"), kLessThan));
    assertTrue(s("\u00e9").compare(s("z"), kGreaterThan));
    assertTrue(list(eEVkind.kEVListOfInteger, 1, 2).compare(list(eEVkind.kEVListOfInteger, 1, 2), kEqual));
    // A list that is a prefix of another is less than it.
    assertTrue(list(eEVkind.kEVListOfInteger, 1).compare(list(eEVkind.kEVListOfInteger, 1, 2), kLessThan));
  }

  @Test
  void otherKindsAreOnlyUnequal() {
    // A string and a number never compare equal, even with the same digits; of these operators
    // only kNotEqual holds.
    assertTrue(s("5").compare(i(5), kNotEqual));
    assertFalse(s("5").compare(i(5), kEqual) || s("5").compare(i(5), kLessThan) || s("5").compare(i(5), kGreaterThanOrEqual));
    EMdFValue a = new EMdFValue(new SetOfMonads(1, 3)), b = new EMdFValue(new SetOfMonads(1, 4));
    assertTrue(a.compare(new EMdFValue(new SetOfMonads(1, 3)), kEqual));
    assertTrue(a.compare(b, kNotEqual));
    // Sets of monads support equality but no ordering, so kLessThan and kLessThanOrEqual are false
    // even though { 1-3 } lies inside { 1-4 }.
    assertFalse(a.compare(b, kLessThan) || a.compare(b, kLessThanOrEqual));
  }

  @Test
  void regexMatchesAndABadOneIsFalse() {
    assertTrue(s("hello").compare(s("^h.l+"), kTilde));
    assertFalse(s("hello").compare(s("^h.l+"), kNotTilde));
    assertTrue(s("hello").compare(s("x"), kNotTilde));
    // An integer is matched through its printed digits: "123" ends in 2 then 3.
    assertTrue(i(123).compare(s("2\\d$"), kTilde));
    // An invalid pattern makes both kTilde and kNotTilde false, so one is not simply the negation
    // of the other.
    assertFalse(s("(").compare(s("("), kTilde));
    assertFalse(s("(").compare(s("("), kNotTilde));
    assertTrue(s("x".repeat(100000)).compare(s("^x.*x$"), kTilde));  // the stack does not give out
    assertTrue(s("abab").compare(s("(ab)\\1"), kTilde));
  }

  @Test
  void inAndHasLookInTheList() {
    EMdFValue l = list(eEVkind.kEVListOfInteger, 1, 2, 3);
    assertTrue(i(2).compare(l, kIn));
    assertFalse(i(4).compare(l, kIn));
    assertFalse(s("2").compare(l, kIn));
    assertTrue(l.compare(new EMdFValue(eEVkind.kEVEnum, 3), kHas));
    assertFalse(l.compare(i(0), kHas));
    // kIn needs a list on its right; against a plain integer it is false.
    assertFalse(i(2).compare(i(2), kIn));
  }

  @Test
  void changeStringMakesAStringAndCopiesStayApart() {
    EMdFValue l = list(eEVkind.kEVListOfInteger, 1, 2);
    EMdFValue c = new EMdFValue(l);
    c.changeString("x");
    assertEquals(eEVkind.kEVString, c.getKind());
    assertEquals("x", c.getString());
    assertNull(c.getIntegerList());
    // Deleting the source after changeString shows the copy owns its data, and that changeString
    // turned the copy into a string holding no list.
    l.delete();
    assertEquals("x", c.toString());
    assertEquals("1 2", list(eEVkind.kEVListOfInteger, 1, 2).toString());
  }
}
