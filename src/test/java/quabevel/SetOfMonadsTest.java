/*
 * Exercises SetOfMonads, a set of integer monads held as ranges, through its bindings. It covers
 * the console, XML and JSON printouts, the text forms and their parsing, merging and removal,
 * comparisons, gap queries, proximity fill and both iterators. printForms runs in a child JVM
 * through NativeOut because it writes to the native standard output, one form per line. Operations
 * such as fillGaps return new sets and leave the receiver as it was.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class SetOfMonadsTest {
  static {
    System.loadLibrary("quabevel");
  }

  static SetOfMonads s(String txt) {
    return new SetOfMonads(txt);
  }

  static void printForms() {
    SetOfMonads som = s("{ 1-3, 5 }");
    MonadSetElement e = new MonadSetElement(7, 9);
    // Each form must print on a single line, because the test splits the output on newlines.
    EMdFOutput out = new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKXML, 0);
    som.printConsole(out);
    out.newline();
    e.printConsole(out);
    out.newline();
    som.printXML(out);
    out.newline();
    e.printXML(out);
    out.newline();
    som.printJSON(out);
    out.newline();
    e.printJSON(out);
    out.newline();
    out.delete();
    // putme writes the single-monad set straight to KSTDOUT, as the last line.
    new SetOfMonads(4).putme(quabevelConstants.KSTDOUT);
  }

  @Test
  void printsTheThreeForms() throws Exception {
    String[] l = NativeOut.run(SetOfMonadsTest.class, "printForms").split("\n");
    assertEquals("{ 1-3, 5 }", l[0]);
    assertEquals("7-9", l[1]);
    assertEquals("<monad_set><mse first=\"1\" last=\"3\"/><mse first=\"5\" last=\"5\"/></monad_set>", l[2]);
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(l[2].getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    assertEquals("3", ((Element) root.getElementsByTagName("mse").item(0)).getAttribute("last"));
    assertEquals("<mse first=\"7\" last=\"9\"/>", l[3]);
    assertEquals("[{\"first\":1,\"last\":3},{\"first\":5,\"last\":5}]", l[4]);
    assertEquals("{\"first\":7,\"last\":9}", l[5]);
    assertEquals("{ 4 }", l[6]);
  }

  @Test
  void textFormsRoundTrip() {
    // Parsing accepts spaces, newlines and tabs anywhere, even inside a range.
    SetOfMonads som = s(" {1 -3,\n7,\t12-20 } ");
    assertEquals("{ 1-3, 7, 12-20 }", som.toString());
    assertEquals("1-3,7,12-20", som.toCompactString());
    // The FM form gives, for each range, its first monad and the one after its last: 1-3 gives
    // 1,4; 7 gives 7,8; 12-20 gives 12,21.
    assertEquals("1,4,7,8,12,21", som.toCompactStringFM());
    SetOfMonads back = new SetOfMonads();
    back.fromCompactString(som.toCompactString());
    assertTrue(back.equals(som));
    // The second argument is the document length, given as 30 here.
    assertTrue(new SetOfMonads(som.toCompactStringFM(), 30).equals(som));
    SetOfMonads all = new SetOfMonads(1, quabevelConstants.MAX_MONAD);
    // The full range up to MAX_MONAD must also survive a round trip through the FM form.
    assertTrue(new SetOfMonads(all.toCompactStringFM(), quabevelConstants.MAX_MONAD).equals(all));
    back.fromString(som.toString());
    assertTrue(back.equals(som));
    // An odd first-monads list runs to doc_length.
    assertEquals("{ 1-3, 7-30 }", new SetOfMonads("1,4,7", 30).toString());
    assertEquals("{ }", new SetOfMonads().toString());
    // Each bad text gives an empty set, not an exception: missing braces, a double or trailing
    // comma, a reversed range, a non-number, a number too large.
    for (String bad : new String[] {"1-3", "{ 1-3,, 5 }", "{ 5-3 }", "{ x }", "{ 1-3, }", "{ 99999999999 }"})
      assertTrue(s(bad).isEmpty(), bad);
    back.fromCompactString("1-");
    assertTrue(back.isEmpty());
    // A first-monads list that is out of order also gives an empty set.
    back.fromCompactStringFM("4,1", 10);
    assertTrue(back.isEmpty());
  }

  @Test
  void addMergesAdjacentAndOverlappingRanges() {
    SetOfMonads som = s("{ 1-3, 7 }");
    // 4-5 touches 1-3, so the two merge into 1-5; adding 6 then joins 1-5 and 7 into one range.
    som.add(4, 5);
    assertEquals("{ 1-5, 7 }", som.toString());
    som.add(6);
    assertEquals("{ 1-7 }", som.toString());
    assertTrue(som.hasOnlyOneMSE());
    som.addMSE(new MonadSetElement(10, 12));
    // add(9, 8), with first above last, leaves the set unchanged.
    som.add(9, 8);
    assertEquals("{ 1-7, 10-12 }", som.toString());
    // 0 and 5-11 bridge the existing ranges into 0-12, and 20 stays apart. 13 monads in 0-12 plus
    // 20 give a cardinality of 14.
    som.unionWith(s("{ 0, 5-11, 20 }"));
    assertEquals("{ 0-12, 20 }", som.toString());
    assertEquals(0, som.first());
    assertEquals(20, som.last());
    assertEquals(14, som.getCardinality());
  }

  @Test
  void removalSplitsRanges() {
    SetOfMonads som = s("{ 1-10, 15-20 }");
    // Removing 4-5 and 9-16 from 1-10 and 15-20 splits the first range in two and trims the second
    // to 17-20.
    som.difference(s("{ 4-5, 9-16 }"));
    assertEquals("{ 1-3, 6-8, 17-20 }", som.toString());
    som.removeMSE(new MonadSetElement(7));
    assertEquals("{ 1-3, 6, 8, 17-20 }", som.toString());
    // offset adds 10 to every monad.
    som.offset(10);
    assertEquals("{ 11-13, 16, 18, 27-30 }", som.toString());
    som.clear();
    assertTrue(som.isEmpty());
  }

  @Test
  void comparesSets() {
    SetOfMonads a = s("{ 1-5, 10-12 }");
    // part_of needs every monad inside a. starts_in looks only at the first monad: 4 is in a, 6 is
    // not.
    assertTrue(s("{ 2-3, 11 }").part_of(a));
    assertFalse(s("{ 5-6 }").part_of(a));
    assertTrue(s("{ 4, 30 }").starts_in(a));
    assertFalse(s("{ 6, 10 }").starts_in(a));
    assertEquals("{ 4-5, 10 }", SetOfMonads.intersect(a, s("{ 4-10 }")).toString());
    assertTrue(SetOfMonads.overlap(a, s("{ 7, 12 }")));
    assertFalse(SetOfMonads.overlap(a, s("{ 6-9, 13 }")));
    assertTrue(a.equals(s("{ 10-12, 1-5 }")));
    assertFalse(a.equals(s("{ 1-5 }")));
    assertTrue(a.isMemberOf(12));
    assertFalse(a.isMemberOf(6, a.const_iterator()));
    // Both bounds are inclusive: 6-10 reaches monad 10, while 6-9 lies wholly in the gap.
    assertTrue(a.hasMonadsInRange(6, 10));
    assertFalse(a.hasMonadsInRange(6, 9));
  }

  @Test
  void gaps() {
    SetOfMonads a = s("{ 1-5, 10-12, 15 }");
    int[] M = {0, -1};
    // 7 lies in the gap 6-9, and M[0] receives the gap's last monad, 9. At 12 (inside a range) and
    // 20 (past the end) there is no gap.
    assertTrue(a.gapExists(7, M));
    assertEquals(9, M[0]);
    assertEquals(-1, M[1], "the out-parameter writes one int, not a wider C++ long");
    assertFalse(a.gapExists(12, M));
    assertFalse(a.gapExists(20, M));
    // The gaps are 6-9 (4 monads) and 13-14 (2), so one is larger than 3 and none is larger than
    // 4.
    assertTrue(a.hasLargerGap(3));
    assertFalse(a.hasLargerGap(4));
    // fillGaps(4) fills only 13-14, not the 4-monad gap 6-9. fillInsertRange adds 6-9, and a
    // itself stays unchanged.
    assertEquals("{ 1-5, 10-15 }", a.fillGaps(4).toString());
    assertEquals("{ 1-12, 15 }", a.fillInsertRange(6, 9).toString());
    assertEquals("{ 1-5, 10-12, 15 }", a.toString());
  }

  @Test
  void proximityKeepsTheMonadsNearTheHit() {
    SetOfMonads som = s("{ 1-20, 30 }");
    // Around the hit 10-12 with distance 2, the monads 8-14 are kept.
    assertEquals("{ 8-14 }", quabevel_2.fill_with_largest_proximity(som, 10, 12, 2).toString());
    // The hit 25 is in no range; with distance 5, monads 20 and 30 fall within reach and are kept.
    assertEquals("{ 20, 30 }", quabevel_2.fill_with_largest_proximity(som, 25, 25, 5).toString());
  }

  @Test
  void iteratorsStopAtTheEnd() {
    SetOfMonads som = s("{ 1-2, 5 }");
    SOMConstIterator it = som.const_iterator();
    // current is the first range, and next returns the range it steps over.
    assertEquals(1, it.current().first());
    assertEquals(2, it.next().last());
    // The copy stays on range 5 while it moves on, so the two iterators are independent.
    SOMConstIterator copy = new SOMConstIterator(it);
    assertEquals(5, it.next().first());
    assertFalse(it.hasNext());
    // Past the end, next and current give a range whose bounds read 0.
    assertEquals(0, it.next().first());
    assertEquals(0, it.current().last());
    assertEquals(5, copy.current().first());
    SOMConstMonadIterator mi = new SOMConstMonadIterator(som);
    StringBuilder seen = new StringBuilder();
    while (mi.hasNext()) seen.append(mi.next());
    assertEquals("125", seen.toString());
    assertEquals(0, mi.next());
    assertEquals(0, mi.current());
    assertFalse(new SOMConstMonadIterator(new SetOfMonads()).hasNext());
    assertFalse(new SOMConstIterator().hasNext());
  }
}
