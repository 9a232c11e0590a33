/*
 * Exercises the native list bindings: order of front and back inserts, the const iterators moving
 * both ways and past the end, StringVector's index checks, and IntegerList reading
 * whitespace-separated integers from a file.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListsTest {
  static {
    System.loadLibrary("quabevel");
  }

  @Test
  void stringListKeepsOrderAndIteratorMovesBothWays() {
    StringList l = new StringList();
    l.addStringBack("b");
    l.addStringFront("a");
    l.addStringBack("c");
    assertEquals(3, l.getLength());
    StringListConstIterator it = l.const_iterator();
    // next returns the current element and advances; previous steps back and returns that element.
    // After a and b have been read, previous gives b and leaves current on b.
    assertEquals("a", it.next());
    assertEquals("b", it.next());
    assertEquals("b", it.previous());
    assertEquals("b", it.current());
    it.next();
    assertEquals("c", it.next());
    assertFalse(it.hasNext());
    // Past the end, next and current give "" instead of throwing; previous on an empty list does
    // the same.
    assertEquals("", it.next());
    assertEquals("", it.current());
    assertEquals("", new StringList().const_iterator().previous());
    StringVector v = l.getAsVector();
    assertEquals(3, v.size());
    assertEquals("c", v.get(2));
  }

  @Test
  void stringVectorChecksItsIndex() {
    StringVector v = new StringVector();
    v.add("x");
    v.set(0, "y");
    assertEquals("y", v.get(0));
    // get and set with an index out of range throw a RuntimeException, and a negative index counts
    // as out of range.
    assertThrows(RuntimeException.class, () -> v.get(1));
    assertThrows(RuntimeException.class, () -> v.set(-1, "z"));
    v.reserve(10);
    assertTrue(v.capacity() >= 10 && v.size() == 1);
    v.clear();
    assertTrue(v.isEmpty());
  }

  @Test
  void integerListReadsAFileAndIterates(@TempDir Path dir) throws Exception {
    Path f = dir.resolve("ints.txt");
    // Spaces, newlines and tabs separate numbers. Reading stops at "x", so the 6 after it is never
    // read.
    Files.writeString(f, "3 -4\n\t5 x 6");
    IntegerList l = new IntegerList("unused", f.toString());
    IntegerListConstIterator it = l.const_iterator();
    assertEquals(3, it.next());
    assertEquals(-4, it.next());
    assertEquals(5, it.next());
    assertFalse(it.hasNext());
    // next past the end gives 0, and previous then steps back to the last element, 5.
    assertEquals(0, it.next());
    assertEquals(5, it.previous());
    // A missing file gives an empty list rather than an error.
    assertTrue(new IntegerList("", dir.resolve("missing").toString()).isEmpty());
    l.addIntegerFront(9);
    assertEquals(9, l.const_iterator().current());
  }
}
