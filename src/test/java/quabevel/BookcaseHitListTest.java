/*
 * Checks BookcaseHitList: the order of hits, paging, operations between two lists, and snippets.
 * Hits are written as "first-last:monad" strings, built by list and read back by FTSTest.hits.
 * NativeOut.run is given the class and the name snippets, and the text it returns is compared
 * exactly.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;
import static quabevel.FTSTest.hits;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class BookcaseHitListTest {
  static {
    System.loadLibrary("quabevel");
  }

  // Hits (bookcase first-last:monad) from "fm-lm:m" strings.
  static BookcaseHitList list(String... hs) {
    BookcaseHitList hl = new BookcaseHitList();
    for (String h : hs) {
      // "6-9:9" splits into 6, 9 and 9: bookcase 6 to 9, hit at monad 9.
      String[] p = h.split("[-:]");
      hl.addHit(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
    return hl;
  }

  /**
   * Collects the getM_hit_fm of every hit the iterator yields.
   */
  static List<String> walk(BookcaseHitListConstIterator it) {
    List<String> out = new ArrayList<>();
    while (it.hasNext()) out.add("" + it.next().getM_hit_fm());
    return out;
  }

  @Test
  void pagesHoldHitsInBookcaseThenMonadOrder() {
    // Hits added out of order come back sorted by bookcase, then by monad.
    BookcaseHitList hl = list("6-9:9", "1-4:3", "6-9:7", "1-4:2", "11-14:12");
    assertEquals(List.of("1-4:2", "1-4:3", "6-9:7", "6-9:9", "11-14:12"), hits(hl));
    assertEquals(1, hl.getPageCount());
    // A single page is numbered 0, so page 1 is already past the end and yields nothing.
    assertEquals(List.of(), walk(hl.const_iterator(1)));
    hl.setMaxHitsPerPage(Integer.MAX_VALUE);
    assertEquals(1, hl.getPageCount());
    // Two hits per page make three pages from five hits: [2, 3], [7, 9] and [12]. Page 1 yields 7
    // and 9, and page 3 is past the end.
    hl.setMaxHitsPerPage(2);
    assertEquals(List.of(3, 5, 3), List.of(hl.getPageCount(), hl.getHitCount(), hl.getBookcaseCount()));
    assertEquals(List.of("7", "9"), walk(hl.const_iterator(1)));
    assertEquals(List.of("12"), walk(new BookcaseHitListConstIterator(hl, 2, 2)));
    assertEquals(List.of(), walk(hl.const_iterator(3)));
    // An empty list has no pages at all, while any list with hits has at least one.
    assertEquals(0, new BookcaseHitList().getPageCount());
  }

  @Test
  void listOperationsKeepTheHitsTheirNamesSay() {
    BookcaseHitList a = list("1-4:2", "1-4:3", "6-9:7", "11-14:12"), b = list("1-4:3", "6-9:8", "16-19:17");
    // (1, 4, 3, 4) is found. (1, 4, 4, 4) has no hit at monad 4, and (6, 8, 7, 7) names bookcase
    // 6-8, which differs from 6-9.
    assertTrue(a.hasHit(1, 4, 3, 4) && !a.hasHit(1, 4, 4, 4) && !a.hasHit(6, 8, 7, 7));
    // Only 1-4:2 is dropped, since it has no match in b. These calls return new lists and leave a
    // unchanged, so the next line starts from all four hits again.
    assertEquals(List.of("1-4:3", "6-9:7", "11-14:12"), hits(a.removeThoseNotPresentInOther(b, 1, 4)));
    assertEquals(List.of("1-4:2", "6-9:7", "11-14:12"), hits(a.removeAllButFirstHitInEachBookcase()));
    BookcaseHitList c = new BookcaseHitList(a);
    c.merge(b);
    assertEquals(List.of("1-4:2", "1-4:3", "6-9:7", "6-9:8", "11-14:12", "16-19:17"), hits(c));
    // c becomes b's hits 6-9:8 and 16-19:17; b's 1-4:3 and all of c's earlier hits are gone.
    c.merge_range(b, 8, true);
    assertEquals(List.of("6-9:8", "16-19:17"), hits(c));
    // Merging c with itself works in place, and 6-9:8 drops out at 9.
    c.merge_range(c, 9, true);
    assertEquals(List.of("16-19:17"), hits(c));
    BookcaseHitList a2 = new BookcaseHitList(a), b2 = new BookcaseHitList(b);
    a2.filter_both(b2);
    BookcaseHitList.filter(a, b);
    // filter keeps the hits whose bookcase also appears in the other list: a loses 11-14:12 and b
    // loses 16-19:17. filter_both on the copies must give the same result.
    assertEquals(List.of("1-4:2", "1-4:3", "6-9:7"), hits(a));
    assertEquals(List.of("1-4:3", "6-9:8"), hits(b));
    assertEquals(List.of(hits(a), hits(b)), List.of(hits(a2), hits(b2)));
    // Only a is emptied; b stays as it is.
    a.clearHitMap();
    assertTrue(a.empty() && !b.empty());
  }

  // Snippets of three hits of the test documents, at most two in a bookcase, to standard output.
  static void snippets() throws Exception {
    EmdrosEnv e = FTSTest.docs(Files.createTempDirectory("fts"));
    BookcaseHitList hl = list("1-4:2", "1-4:3", "1-4:4", "11-14:14");
    // harvestHits must succeed on the documents from FTSTest.docs before getSnippet is called.
    assertTrue(hl.harvestHits(e, "document", "<p>", "</p>", "<b>", "</b>", 1, 1, "<a/>", null, 2));
    hl.getSnippet(new BookcaseHit(1, 4, 2), "[", "]", "{", false, "note", "}");
    hl.getSnippet(new BookcaseHit(1, 4, 3), "[", "]", "{", true, "note", "}");
    hl.getSnippet(new BookcaseHit(1, 4, 4), "[", "]", "", false, "", "");
    hl.getSnippet(new BookcaseHit(11, 14, 14), "", "", "", false, "", "");
  }

  @Test
  void snippetShowsTheHitHighlightedBetweenItsNeighbours() throws Exception {
    // The whole standard output of snippets is compared character for character, so a change in
    // delimiters or in which hits are harvested fails here.
    assertEquals("[<p>The <a/><b>black</b> cat</p>]{note}\n{note}\n<p>and <a/><b>dog</b></p>\n", NativeOut.run(BookcaseHitListTest.class, "snippets"));
  }
}
