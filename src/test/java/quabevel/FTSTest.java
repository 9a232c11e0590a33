/*
 * Tests the full-text search pieces: string filters that normalize or drop words, factories that
 * build filter chains from names or JSON, tokenizing, the BookcaseIndexer that writes an index of
 * a source database's tokens, and the harvesters that look words up per bookcase. docs builds the
 * source database from DOCS, with each document a range of monads and each word a single-monad
 * token; BOOKS lists exactly those ranges. Indexing goes from the source environment into a second
 * database, and the harvesters report each hit as its bookcase range and hit monad.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTSTest {
  static {
    System.loadLibrary("quabevel");
  }

  @TempDir
  Path dir;

  static final String[] DOCS = {"The black cat sat", "A cat, black dog", "black cat and dog"};
  /**
   * Three documents of four words each, with monads 5 and 10 left unused between them.
   */
  static final SetOfMonads BOOKS = new SetOfMonads("{ 1-4, 6-9, 11-14 }");

  static EmdrosEnv env(String db) {
    return new EmdrosEnv(quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, eCharsets.kCSUTF8, "", "", "", db, eBackendKind.kSQLite3);
  }

  // Documents 1-4, 6-9 and 11-14 of DOCS, a token per word.
  static EmdrosEnv docs(Path dir) {
    StringBuilder q = new StringBuilder("CREATE OBJECT TYPE [document] GO CREATE OBJECT TYPE WITH SINGLE MONAD OBJECTS [token surface : STRING;] GO ");
    // m counts monads; the loop's own m++ skips one monad after each document, giving ranges 1-4,
    // 6-9 and 11-14.
    for (int d = 0, m = 1; d < DOCS.length; d++, m++) {
      String[] w = DOCS[d].split(" ");
      // Each document object is created before its tokens and spans m to m plus its word count
      // less one.
      q.append("CREATE OBJECT FROM MONADS = {" + m + "-" + (m + w.length - 1) + "} [document] GO ");
      // Words go between single quotes as they are, so no entry of DOCS may hold a quote.
      for (String s : w) q.append("CREATE OBJECT FROM MONADS = {" + m++ + "} [token surface := '" + s + "';] GO ");
    }
    EmdrosEnv e = env(dir.resolve("src.db").toString());
    boolean[] r = {false};
    assertTrue(e.executeString(q.toString(), r, false, false) && r[0], e.getCompilerError() + e.getDBError());
    return e;
  }

  // The plain search chain (strip_chars, lower_case, block_empty) without the filters disallowed.
  static EmdrosFTSStringFilter chain(String... disallowed) {
    // The names are the filters to leave out; an unknown name makes stringFilterFactory return
    // null.
    StringList l = new StringList();
    for (String n : disallowed) l.addStringBack(n);
    return quabevel_2.stringFilterFactory(l);
  }

  static String run(EmdrosFTSStringFilter f, String w) {
    boolean[] skip = {false};
    String out = f.process(w, skip);
    // Prefixing "drop:" when the chain set skip lets one string show both the word and whether it
    // was dropped.
    return skip[0] ? "drop:" + out : out;
  }

  static List<String> hits(BookcaseHitList hl) {
    List<String> out = new ArrayList<>();
    for (BookcaseHitListConstIterator it = hl.const_iterator(); it.hasNext();) {
      BookcaseHit h = it.next();
      // Each hit reads as bookcase first-last:hit monad, for example "6-9:7" for cat at monad 7 in
      // the second document.
      out.add(h.getM_bookcase_fm() + "-" + h.getM_bookcase_lm() + ":" + h.getM_hit_fm());
    }
    return out;
  }

  @Test
  void filtersOneByOneAndChained() {
    StringList stop = new StringList();
    stop.addStringBack("the");
    assertEquals("cat", run(new SFStripChars(), "(cat)."));
    assertEquals("c.at", run(new SFStripChars("x"), "xxc.atx"));
    assertEquals("¿Qué?", run(new SFStripChars("«»"), "«¿Qué?»"));  // whole characters, not their bytes
    // Every occurrence is replaced, so banana becomes bonono.
    assertEquals("bonono", run(new SFReplaceString("a", "o"), "banana"));
    assertEquals("cat", run(new SFLowerCase(), "CaT"));
    assertEquals("CAT", run(new SFUpperCase(), "Cat"));
    // An empty word is dropped, and a stop word is dropped while coming back unchanged.
    assertEquals("drop:", run(new SFBlockEmpty(), ""));
    assertEquals("drop:the", run(new SFStopWords(stop), "the"));
    SFStopWords head = new SFStopWords(stop);
    SFUpperCase next = new SFUpperCase();
    // setNext links the filters; head runs first, so "cat" passes the stop list and is then
    // upper-cased.
    head.setNext(next);
    assertEquals("CAT", run(head, "cat"));
    assertEquals("drop:the", run(head, "the"));  // a dropped word stops the chain
  }

  @Test
  void factoriesBuildChainsOrNull() throws Exception {
    // The default chain strips punctuation and lower-cases: ",." strips to nothing and is dropped,
    // leaving out lower_case keeps "Hello", and leaving out strip_chars keeps the comma.
    assertEquals(List.of("cat", "drop:", "Hello", "hello,"), List.of(run(chain(), "Cat,"), run(chain(), ",."), run(chain("lower_case"), "Hello,"), run(chain("strip_chars"), "Hello,")));
    assertNull(chain("lower_case", "no_such_filter"));
    String desc = "{\"filters\":[{\"name\":\"strip_chars\",\"chars\":\".,\"},{\"name\":\"replace_string\",\"from\":\"a\",\"to\":\"b\"},"
        + "{\"name\":\"stop_words\",\"words\":[\"the\"]},{\"name\":\"lower_case\"}]}";
    boolean[] brk = {false};
    EmdrosFTSStringFilter f = quabevel_2.stringFilterFactoryJSONString(desc, brk, "");
    // Filters run in array order: "Theta." loses its dot, becomes "Thetb", is no stop word and
    // lower-cases to "thetb"; "the," strips to the stop word; "The" meets the stop list before
    // lower-casing, so it passes as "the".
    assertEquals(List.of("thetb", "drop:the", "the"), List.of(run(f, "Theta."), run(f, "the,"), run(f, "The")));
    JSONValue doc = quabevel_2.readAndParseJSONFromString("{\"fts\":" + desc + "}", "");
    // stringFilterFactoryJSONValue reads the description under the given key of an already parsed
    // document.
    assertEquals("drop:the", run(quabevel_2.stringFilterFactoryJSONValue(doc, brk, "", "fts"), "the"));
    Path file = dir.resolve("f.json");
    Files.writeString(file, "{\"filters\":[{\"name\":\"upper_case\"}]}");
    assertEquals("CAT", run(quabevel_2.stringFilterFactoryJSONFileName(file.toString(), brk, ""), "cat"));
    // Truncated JSON, a replace_string without its to, and a document that is not an object each
    // yield null.
    for (String bad : new String[] {"{\"filters\":", "{\"filters\":[{\"name\":\"replace_string\",\"from\":\"a\"}]}", "[]"})
      assertNull(quabevel_2.stringFilterFactoryJSONString(bad, brk, ""), bad);
    assertNull(quabevel_2.stringFilterFactoryJSONFileName(dir.resolve("none.json").toString(), brk, ""));
    // None of these failures set the break flag.
    assertFalse(brk[0]);
    brk[0] = true;  // a break set: nothing is built
    assertNull(quabevel_2.stringFilterFactoryJSONValue(doc, brk, "", "fts"));
    assertTrue(brk[0]);
  }

  @Test
  void tokenizeSplitsAtWhiteSpaceAndFilters() {
    // Tokens split at spaces and tabs; "." filters to nothing and is dropped, and "The"
    // lower-cases, leaving three tokens.
    StringVector v = quabevel_2.harvestFTSTokenize("  The cat,\t. sat ", chain()).getAsVector();
    assertEquals(3, v.size());
    assertEquals("the cat sat", v.get(0) + " " + v.get(1) + " " + v.get(2));
    // With a null filter every whitespace-separated piece is kept, "cat," and "." included, so
    // there are four.
    assertEquals(4, quabevel_2.harvestFTSTokenize("The cat, . sat", null).getLength());
  }

  // Indexes the documents twice into a second database; the report goes to standard output.
  static void indexTwice() throws Exception {
    Path d = Files.createTempDirectory("fts");
    EmdrosEnv src = docs(d), idx = env(d.resolve("idx.db").toString());
    BookcaseIndexer ix = new BookcaseIndexer(src, idx, quabevelConstants.KSTDOUT, "", "", "", chain());
    assertTrue(ix.process(BOOKS) && ix.process(new SetOfMonads("{ 1-4 }")), ix.errorMessage());
  }

  @Test
  void indexerWritesWhatTheHarvesterFinds() throws Exception {
    // The second process call over 1-4 reports 0 words indexed.
    assertEquals("bookcase 1-4: 4 words indexed\nbookcase 6-9: 4 words indexed\nbookcase 11-14: 4 words indexed\nbookcase 1-4: 0 words indexed\n",
        NativeOut.run(FTSTest.class, "indexTwice"));
    EmdrosEnv src = docs(dir), idx = env(dir.resolve("idx.db").toString());
    // With null in place of KSTDOUT no report is expected.
    assertTrue(new BookcaseIndexer(src, idx, null, "", "", "", chain()).process(BOOKS, true));
    StringList words = new StringList();
    words.addStringBack("cat");
    words.addStringBack("dog");
    BookcaseHitList hl = new BookcaseHitList();
    BookcaseHarvester h = new BookcaseHarvester(idx, "fts_index", "", "");
    h.process(BOOKS, words, 0, false, hl);
    // Hits cover either word: cat at 3, 7 and 12 and dog at 9 and 14, each tagged with its
    // document's range.
    assertEquals(List.of("1-4:3", "6-9:7", "6-9:9", "11-14:12", "11-14:14"), hits(hl));
    hl.clearHitMap();
    // { 6-14 } counts as one bookcase here, and 2 keeps only the first two hits.
    h.process(new SetOfMonads("{ 6-14 }"), words, 2, false, hl);
    assertEquals(List.of("6-14:7", "6-14:9"), hits(hl));
  }

  @Test
  void indexerExplainsFalse() {
    // One environment has no database, and the other has a database without a token object type;
    // process fails on each and gives the reason through errorMessage.
    EmdrosEnv none = env(""), empty = env(dir.resolve("empty.db").toString());
    BookcaseIndexer ix = new BookcaseIndexer(none, none, null, "", "", "", null);
    assertFalse(ix.process(BOOKS));
    assertTrue(ix.errorMessage().contains("no database"), ix.errorMessage());
    ix = new BookcaseIndexer(empty, empty, null, "", "", "", null);
    assertFalse(ix.process(BOOKS));
    assertTrue(ix.errorMessage().contains("no object type token"), ix.errorMessage());
  }

  List<String> search(EmdrosEnv e, boolean google, String words, String scope, String notThese, int limit) {
    BookcaseHitList hl = new BookcaseHitList();
    EmdrosFTSStringFilter f = chain();
    SetOfMonads not = new SetOfMonads(notThese);
    // Both harvesters take the same arguments; the google flag picks one, and the assertion shows
    // the environment's errors if the call fails.
    assertTrue(google ? quabevel_2.harvestFTSGoogle(e, words, "document", scope, not, "", limit, f, false, "", hl)
        : quabevel_2.harvestFTSNonGoogle(e, words, "document", scope, not, "", limit, f, false, "", hl), e.getDBError() + e.getCompilerError());
    return hits(hl);
  }

  @Test
  void nonGoogleKeepsBookcasesWithEveryWord() {
    // Only bookcases holding every word are kept: 1-4 has cat but no dog, so it drops out.
    assertEquals(List.of("6-9:7", "6-9:9", "11-14:12", "11-14:14"), search(docs(dir), false, "Cat dog", "", "{ }", 0));
  }

  @Test
  void googleTakesPhrasesAndExclusions() {
    EmdrosEnv e = docs(dir);
    // A quoted phrase hits at its first word: "black cat" stands at 2-3 and 11-12, while 6-9 has
    // "cat, black" in the other order.
    assertEquals(List.of("1-4:2", "11-14:11"), search(e, true, "\"black cat\"", "", "{ }", 0));
    // -dog removes every bookcase containing dog, which leaves only 1-4.
    assertEquals(List.of("1-4:2"), search(e, true, "\"black cat\" -dog", "", "{ }", 0));
    StringList names = new StringList();
    names.addStringBack("strip_chars");
    BookcaseHitList hl = new BookcaseHitList();
    // Without strip_chars the excluded word keeps its comma, while lower_case still turns BLACK
    // into black.
    assertTrue(quabevel_2.harvestFTS(e, "BLACK -cat,", "document", "", new SetOfMonads(), names, 0, false, "", hl));
    assertEquals(List.of("1-4:2", "11-14:11"), hits(hl));  // "cat," is in 6-9 alone
    names.addStringBack("nonsense");
    // An unknown filter name makes harvestFTS return false, and so does an unknown object type.
    assertFalse(quabevel_2.harvestFTS(e, "black", "document", "", new SetOfMonads(), names, 0, false, "", hl));
    assertFalse(quabevel_2.harvestFTS(e, "black", "chapter", "", new SetOfMonads(), new StringList(), 0, false, "", hl));
  }

  @Test
  void scopeNotTheseAndLimitNarrowTheHits() {
    EmdrosEnv e = docs(dir);
    // The scope query narrows the search to documents with a token "A", which only the second has.
    assertEquals(List.of("6-9:7"), search(e, false, "cat", "SELECT ALL OBJECTS WHERE [document [token surface = 'A']] GO", "{ }", 0));
    // Excluding monad 14 drops the whole 11-14 bookcase, not only its hit at 14.
    assertEquals(List.of("6-9:7", "6-9:9"), search(e, false, "cat dog", "", "{ 14 }", 0));
    // A limit of 3 stops the search after three hits.
    assertEquals(List.of("6-9:7", "6-9:9", "11-14:12"), search(e, false, "cat dog", "", "{ }", 3));
  }
}
