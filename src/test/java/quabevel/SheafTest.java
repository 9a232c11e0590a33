/*
 * Exercises sheaves from SELECT queries and flat sheaves from GET OBJECTS HAVING MONADS, on the
 * database that TopographicTest.open builds. It covers matched-object accessors, counts and monad
 * sets at sheaf, straw and object level, and results taken over or copied so they outlive the
 * environment. It also covers flattening, result callbacks, and printing in XML, JSON and console
 * form. run checks a statement's database and compiler success through the shared flag r. printAll
 * runs in a child JVM, and its parts are split at the "\n--\n" separator.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class SheafTest {
  static {
    System.loadLibrary("quabevel");
  }

  // Clauses 6 and 7, not retrieved, each with its noun inside.
  static final String Q = "SELECT ALL OBJECTS WHERE [clause `c`d FOCUS NORETRIEVE GET kind, heads [word AS w `n pos = noun GET pos, surface, first_monad]] GO ";
  /**
   * Fetches the surface of each word on monads 3 and 4.
   */
  static final String G = "GET OBJECTS HAVING MONADS IN { 3-4 } [word GET surface] GO ";

  @TempDir
  Path dir;
  EmdrosEnv env;
  /**
   * Success flag filled by executeString, and reused by every run call in one test.
   */
  boolean[] r = {false};

  @BeforeEach
  void setUp() throws Exception {
    env = TopographicTest.open(eOutputKind.kOKConsole, dir);
  }

  @AfterEach
  void tearDown() {
    env.delete();
  }

  void run(String mql) {
    assertTrue(env.executeString(mql, r, false, false), env.getDBError());
    assertTrue(r[0], env.getCompilerError());
  }

  /**
   * First object of the first straw; the sheaf must have at least one of each.
   */
  static MatchedObject first(Sheaf s) {
    return s.const_iterator().next().const_iterator().next();
  }

  /**
   * Each straw becomes its type name and a colon, then each object's id_d with "=value" for every
   * feature, and a closing ";".
   */
  static String flat(FlatSheaf fs) {
    StringBuilder b = new StringBuilder();
    for (FlatSheafConstIterator it = fs.const_iterator(); it.hasNext();) {
      FlatStraw st = it.next();
      b.append(st.getObjectTypeName()).append(':');
      for (FlatStrawConstIterator m = st.const_iterator(); m.hasNext();) {
        MatchedObject mo = m.next();
        b.append(' ').append(mo.getID_D());
        for (int i = 0; i < mo.getNoOfEMdFValues(); i++) b.append('=').append(mo.getFeatureAsString(i));
      }
      b.append(';');
    }
    return b.toString();
  }

  @Test
  void matchedObjectsAnswerForTheirObjectAndBlock() {
    run(Q);
    assertTrue(env.isSheaf());
    MatchedObject c = first(env.getSheaf());
    // Clause 6 covers monads 1-3 and keeps FOCUS and the marks `c`d. NORETRIEVE turns retrieve
    // off, yet its GET features are still read: feature 1, heads, is "3".
    assertEquals(6, c.getID_D());
    assertEquals("{ 1-3 }", c.getMonads().toString());
    assertEquals("clause", c.getObjectTypeName());
    assertEquals(eMOKind.kMOKID_D, c.getKind());
    assertTrue(c.isID_D() && c.isInstObject() && !c.isID_M() && !c.isEMPTY_mo());
    assertTrue(c.getFocus());
    assertEquals("`c`d", c.getMarksString());
    assertFalse(c.getRetrieve());
    assertEquals("3", c.getFeatureAsString(1));
    // The noun inside clause 6 is word 2. Its features follow GET order (pos, surface,
    // first_monad); pos has value 1 and label "noun", while surface is no enum and has no label.
    MatchedObject w = first(c.getSheaf());
    assertEquals(2, w.getID_D());
    assertNotEquals(c.getObjectTypeId(), w.getObjectTypeId());
    assertTrue(!w.getFocus() && w.getRetrieve() && w.sheafIsEmpty());
    assertEquals("`n", w.getMarksString());
    assertEquals("noun", w.getFeatureAsString(0));
    assertEquals(1, w.getFeatureAsLong(0));
    assertEquals("noun", w.getEnumLabel(0));
    assertEquals("", w.getEnumLabel(1));
    assertEquals("cat", w.getEMdFValue(1).getString());
    // Feature lookup by name ignores case: "FIRST_MONAD" finds first_monad.
    assertEquals(2, w.getEMdFValue("FIRST_MONAD").getInt());
    assertEquals(1, w.getEMdFValueIndex("surface"));
    assertEquals(3, w.getNoOfEMdFValues());
    assertEquals("first_monad", w.getFeatureList().getAsVector().get(2));
    assertEquals(4, env.getResult().getSheaf().countStraws());
  }

  @Test
  void countsMonadsAndMarksOverSheafStrawAndObject() {
    run(Q);
    Sheaf s = env.getSheaf();
    Straw st = s.const_iterator().next();
    MatchedObject c = first(s);
    // The 4 objects are two clauses and two words. true counts only retrieved objects, so it gives
    // 2, all of them words, and type names match without regard to case.
    assertEquals(4, s.countObjects(false));
    assertEquals(2, s.countObjects(true));
    assertEquals(2, s.countObjectsFromObjectType("WORD", true));
    assertEquals(0, s.countObjectsFromObjectType("clause", true));
    assertEquals(4, s.countStraws());
    // The first straw holds clause 6 and its word. countStraws counts inner straws too: 2 here,
    // and 4 for the whole sheaf.
    assertEquals(2, st.countObjects(false));
    assertEquals(1, st.countObjectsFromObjectType("clause", false));
    assertEquals(2, st.countStraws());
    assertEquals(1, c.countObjects(true));
    assertEquals(1, c.countObjectsFromObjectType("word", false));
    assertEquals(1, c.countStraws());
    // Clause 6 ends on monad 3. All objects together cover 1-5.
    assertEquals(3, st.getLast());
    assertEquals("{ 1-5 }", s.getSOM(false).toString());
    SetOfMonads som = new SetOfMonads();
    // With true, only retrieved objects count, so clause 6's set is just its word's monad 2.
    c.getSOM(som, true);
    assertEquals("{ 2 }", som.toString());
    st.getSOM(som, false);
    assertEquals("{ 1-3 }", som.toString());
  }

  @Test
  void takenOverAndCopiedSheavesOutliveTheEnvironment() {
    run(Q);
    // After the takeover the environment holds no sheaf. The sheaf, and copies made from it,
    // outlive env.delete and the original's delete.
    Sheaf mine = env.takeOverSheaf();
    assertFalse(env.isSheaf());
    env.delete();
    Sheaf copy = new Sheaf(mine);
    Straw st = new Straw(copy.const_iterator().next());
    MatchedObject mo = new MatchedObject(st.const_iterator().next());
    mine.delete();
    assertEquals("6:main:3[2:noun:cat:2] | 7:sub:5 4[4:noun:dogs:4]", TopographicTest.show(copy));
    assertEquals(2, st.countStraws());
    assertEquals("cat", first(mo.getSheaf()).getFeatureAsString(1));
  }

  @Test
  void getObjectsHavingMonadsGivesOneFlatStraw() {
    run(G);
    // The result is one straw per object type: words 3 and 4 with their surfaces.
    assertTrue(env.isFlatSheaf());
    assertEquals("word: 3=sat 4=dogs;", flat(env.getFlatSheaf()));
    run("GET OBJECTS HAVING MONADS IN { 3 } [clause GET ALL] GO");
    // After the takeover getFlatSheaf is null. GET ALL gives clause 6 both features: kind and
    // heads.
    FlatSheaf mine = env.takeOverFlatSheaf();
    assertNull(env.getFlatSheaf());
    assertEquals("clause: 6=main=3;", flat(mine));
    assertFalse(mine.isFail());
    mine.delete();
  }

  @Test
  void flattenGathersRetrievedObjectsOnceByType() {
    // Nouns 2 and 4 are matched both inside clauses and on their own. flatten lists each object
    // once under its type, and a second flatten returns false.
    run("SELECT ALL OBJECTS WHERE [clause GET kind [word pos = noun]] OR [word pos = noun] GO");
    MatchedObject c = new MatchedObject(first(env.getSheaf()));
    MQLResult res = env.getResult();
    assertTrue(res.flatten());
    assertFalse(res.flatten());
    assertEquals("clause: 6=main 7=sub;word: 2 4;", flat(env.getFlatSheaf()));
    run(Q);
    StringList types = new StringList();
    types.addStringBack("word");
    EMdFDB db = env.getMQLEE().getPDB();
    // Restricted to the listed types, only the words remain, with the features Q fetched.
    assertTrue(env.getResult().flatten(types, db));
    FlatSheaf fs = env.getFlatSheaf();
    assertEquals("word: 2=noun=cat=2 4=noun=dogs=4;", flat(fs));
    // addMO returns false for the copied clause. setIsFail through fs shows on env's flat sheaf,
    // so fs is not a copy.
    assertFalse(fs.addMO(c));
    fs.setIsFail(true);
    assertTrue(env.getFlatSheaf().isFail());
    run(Q);
    // A type name unknown to the database makes flatten fail.
    types.addStringBack("nothing");
    assertFalse(env.getResult().flatten(types, db));
  }

  @Test
  void callbacksTakeTheStrawsAndTheResultKeepsThemOnlyIfAsked() {
    MQLExecEnv ee = env.getMQLEE();
    // With false, straws go to the callback and are not kept, so the sheaf is empty. With true the
    // result keeps all 4 straws.
    MQLResultCallbackOutput drop = new MQLResultCallbackOutput(ee, false);
    assertTrue(env.executeString(Q, r, false, false, drop));
    assertTrue(r[0] && env.isSheaf());
    assertEquals(0, env.getSheaf().countStraws());
    assertTrue(quabevel_2.mqlExecuteString(ee, Q, new boolean[] {false}, false, false, new MQLResultCallbackOutput(ee, true)));
    assertEquals(4, ee.getPStatement().getResult().getSheaf().countStraws());
  }

  // Parts split by "\n--\n": XML of the callback with the sheaf DTD; XML of the results with the
  // MQL result DTD; JSON of the callback; JSON of the results; console.
  static void printAll() throws Exception {
    Path d = Files.createTempDirectory("sheaf");
    EmdrosEnv x = TopographicTest.open(eOutputKind.kOKXML, d);
    boolean[] r = {false};
    // Each part printed through x gets its own declaration and DTD, so each part forms a whole XML
    // document.
    x.printXMLDecl();
    x.printDTDStart("sheaf");
    x.printDTDSheaf();
    x.printDTDEnd();
    x.executeString(Q, r, false, false, new MQLResultCallbackOutput(x.getMQLEE(), true));
    x.out("\n--\n");
    x.printXMLDecl();
    x.printDTDStart("mql_results");
    x.printDTDMQLResult();
    x.printDTDEnd();
    x.executeString(Q + G, r, true, true);
    x.out("\n--\n");
    // j prints JSON and c prints to the console; they use the same database file.
    EmdrosEnv j = new EmdrosEnv(quabevelConstants.KSTDOUT, eOutputKind.kOKJSON, eCharsets.kCSUTF8, "", "", "", d.resolve("c.db").toString());
    j.executeString(Q, r, false, false, new MQLResultCallbackOutput(j.getMQLEE(), true));
    j.out("\n--\n");
    j.executeString(Q + G, r, true, false);
    j.out("\n--\n");
    EmdrosEnv c = new EmdrosEnv(quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, eCharsets.kCSUTF8, "", "", "", d.resolve("c.db").toString());
    c.executeString(Q, r, false, false, new MQLResultCallbackOutput(c.getMQLEE(), true));
    // The console part holds the callback's printout and then the same sheaf printed again,
    // followed by G's flat sheaf.
    c.out(c.getSheaf());
    c.executeString(G, r, false, false);
    c.out("\n");
    c.out(c.getFlatSheaf());
    for (EmdrosEnv e : new EmdrosEnv[] {x, j, c}) e.delete();
  }

  @Test
  void printsInEachKindThroughTheEnvironmentAndTheCallback() throws Exception {
    String[] p = NativeOut.run(SheafTest.class, "printAll").split("\n--\n");
    // The callback's XML holds Q's 4 straws.
    assertEquals(4, NativeOut.validXML(p[0]).getElementsByTagName("straw").getLength(), p[0]);
    Document res = NativeOut.validXML(p[1]);
    // Q plus G: one flatstraw from G, and 6 matched objects (2 clauses and 2 words from Q, 2 words
    // from G). The third feature element is word 2's pos, after clause 6's two features.
    assertEquals(1, res.getElementsByTagName("flatstraw").getLength(), p[1]);
    assertEquals(6, res.getElementsByTagName("matched_object").getLength());
    assertEquals("noun", res.getElementsByTagName("feature").item(2).getTextContent());
    assertFalse(quabevel_2.readAndParseJSONFromString(p[2], "callback").getObjectValue("failed").getBoolean(), p[2]);
    assertEquals(eJSONValueKind.kJSONList, quabevel_2.readAndParseJSONFromString(p[3], "results").getObjectValue("mql_results").getKind(), p[3]);
    // The callback's JSON for Q must appear inside the full results JSON.
    assertTrue(p[3].contains(p[2].trim()), p[3]);
    String con = p[4];
    int second = con.indexOf("\n// <");
    // The sheaf printed by the callback must match the sheaf printed by c.out, up to the
    // flat-sheaf section.
    assertEquals(con.substring(0, second), con.substring(second + 1, con.indexOf("\n// flat")), con);
    assertTrue(con.contains("[ clause id_d=6 { 1-3 } focus=true marks=`c`d (kind=\"main\", heads=\"3\") // <"), con);
    assertTrue(con.contains("< word [ word id_d=3 { 3 } focus=false (surface=\"sat\") ]"), con);
  }
}
