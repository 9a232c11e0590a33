/*
 * Exercises rendering of database objects as text: RenderObjects with a JSON layout given as text
 * or as a JSONValue, the element form used with no layout, error reports, the limits and stop flag
 * of render_objects, RenderXML's rewriting of named elements, and utf8ToEntity. setUp creates a
 * SQLite database in the temp dir through the env, which each test uses and tearDown deletes.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderTest {
  static {
    System.loadLibrary("quabevel");
  }

  /**
   * For each object type, the text written before and after each object; {{name}} inserts that
   * feature, and spaces inside the braces are allowed.
   */
  static final String LAYOUT = "{\"verse\": {\"start\": \"<v n='{{ref}}'>\", \"end\": \"</v>\"},"
      + " \"word\": {\"start\": \"<w pos='{{ pos }}'>{{surface}}\", \"end\": \"</w> \"}}";
  /**
   * What LAYOUT must produce: each verse's words fall between its start and end text, in monad
   * order.
   */
  static final String DOC = "<v n='Gen 1:1'><w pos='noun'>God's</w> <w pos='verb'>spoke</w> </v>"
      + "<v n='Gen 1:2'><w pos='noun'>light</w> <w pos='verb'>came</w> </v>";

  @TempDir
  Path dir;
  EmdrosEnv env;
  String db;

  /**
   * Runs one statement string; the first check catches a database failure, the second a compiler
   * failure reported through r.
   */
  void ok(String mql) {
    boolean[] r = {false};
    assertTrue(env.executeString(mql, r, false, false), env.getDBError());
    assertTrue(r[0], env.getCompilerError());
  }

  // Two verses (monads 1-2, 3-4) of two words each.
  @BeforeEach
  void setUp() {
    env = new EmdrosEnv(quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, eCharsets.kCSUTF8, "", "", "", "", eBackendKind.kSQLite3);
    db = dir.resolve("src.db").toString();
    ok("CREATE DATABASE '" + db + "' GO");
    ok("CREATE ENUMERATION pos_e = { noun = 1, verb } GO");
    ok("CREATE OBJECT TYPE WITH SINGLE MONAD OBJECTS [word surface : STRING; pos : pos_e;] GO");
    ok("CREATE OBJECT TYPE [verse ref : STRING;] GO");
    ok("CREATE OBJECT FROM MONADS = { 1-2 } [verse ref := 'Gen 1:1';] GO");
    ok("CREATE OBJECT FROM MONADS = { 3-4 } [verse ref := 'Gen 1:2';] GO");
    // One statement creates all four words, one per monad. God's is in double quotes because the
    // value holds an apostrophe.
    ok("CREATE OBJECTS WITH OBJECT TYPE [word] CREATE OBJECT FROM MONADS = {1} [surface := \"God's\"; pos := noun;]"
        + " CREATE OBJECT FROM MONADS = {2} [surface := 'spoke'; pos := verb;] CREATE OBJECT FROM MONADS = {3} [surface := 'light';"
        + " pos := noun;] CREATE OBJECT FROM MONADS = {4} [surface := 'came'; pos := verb;] GO");
  }

  @AfterEach
  void tearDown() {
    env.delete();
  }

  static JSONValue parse(String s) {
    return quabevel_2.readAndParseJSONFromString(s, "test");
  }

  @Test
  void processRendersByLayoutAndWritesTheFile() throws Exception {
    Path out = dir.resolve("out.xml");
    RenderObjects r = new RenderObjects(env, db, LAYOUT, out.toString());
    // process(0, 0) renders everything. The same text comes back from getDocument and is written
    // to the output file, and clean empties the document.
    assertTrue(r.process(0, 0), r.getError());
    assertEquals(DOC, r.getDocument());
    assertEquals(DOC, Files.readString(out));
    r.clean();
    assertEquals("", r.getDocument());
    // The layout as a JSONValue, copied: deleting it before process changes nothing. The
    // environment's own database (another, empty one) is current again afterwards.
    ok("CREATE DATABASE '" + dir.resolve("other.db") + "' GO");
    JSONValue jv = parse(LAYOUT);
    r = new RenderObjects(env, db, jv);
    jv.delete();
    assertTrue(r.process(0, 0), r.getError());
    assertEquals(DOC, r.getDocument());
    // max starts at -1, so the check shows getMax_m really wrote 0 for the empty database that is
    // current again.
    int[] max = {-1};
    assertTrue(env.getMax_m(max));
    assertEquals(0, max[0]);
  }

  @Test
  void processWithoutLayoutWritesElements() {
    // With an empty layout, each object becomes an element named by its type with its features as
    // attributes. Enum values appear by label, and the apostrophe is escaped as &apos;.
    RenderObjects r = new RenderObjects(env, db, "");
    assertTrue(r.process(0, 0), r.getError());
    assertEquals("<verse ref=\"Gen 1:1\"><word surface=\"God&apos;s\" pos=\"noun\"></word><word surface=\"spoke\" pos=\"verb\"></word>"
        + "</verse><verse ref=\"Gen 1:2\"><word surface=\"light\" pos=\"noun\"></word><word surface=\"came\" pos=\"verb\"></word></verse>",
        r.getDocument());
  }

  @Test
  void processReportsBadLayoutsAndDatabases() throws Exception {
    Path text = Files.writeString(dir.resolve("text.db"), "not a database, just some words of text");
    // Each case is a database, a layout and the text the error must contain: a type missing from
    // the database, a feature missing from word, cut-off JSON, and a plain text file used as the
    // database.
    String[][] cases = {{db, "{\"chapter\": {\"start\": \"c\"}}", "chapter"}, {db, "{\"word\": {\"end\": \"{{lemma}}\"}}", "lemma"},
        {db, "{\"word\": ", "JSON"}, {text.toString(), "{}", "text.db"}};
    for (String[] c : cases) {
      RenderObjects r = new RenderObjects(env, c[0], c[1], "");
      assertFalse(r.process(0, 0), c[1]);
      assertTrue(r.getError().contains(c[2]), r.getError());
      // A failed process leaves no document, and clean also clears the error.
      assertEquals("", r.getDocument());
      r.clean();
      assertEquals("", r.getError());
    }
  }

  @Test
  void renderObjectsKeepsToTheLimits() {
    // Wraps LAYOUT as the layout named "plain" inside an object of named layouts.
    JSONValue all = parse("{\"plain\": " + LAYOUT + "}");
    boolean[] stop = {false};
    // With 3, 0 the output ends after the word on monad 3, so the second verse holds only "light".
    assertEquals("<v n='Gen 1:1'><w pos='noun'>God's</w> <w pos='verb'>spoke</w> </v><v n='Gen 1:2'><w pos='noun'>light</w> </v>",
        quabevel_2.render_objects(env, "", all, "plain", 3, 0, stop));
    // This overload takes the layout name and then the JSON text, and parses the text itself.
    assertEquals(DOC, quabevel_2.render_objects(env, "", "plain", "{\"plain\": " + LAYOUT + "}", 0, 0, stop));
    // With no layout and 1, 1, only the first verse and its first word appear.
    assertEquals("<verse ref=\"Gen 1:1\"><word surface=\"God&apos;s\"></word></verse>",
        quabevel_2.render_objects(env, "", "", "", 1, 1, stop));
    // An unknown layout name gives "", and so does a stop flag already set on entry.
    assertEquals("", quabevel_2.render_objects(env, "", all, "fancy", 0, 0, stop));
    stop[0] = true;
    assertEquals("", quabevel_2.render_objects(env, "", all, "plain", 0, 0, stop));
  }

  @Test
  void renderXMLRewritesNamedElementsAndIndents() {
    // Layout named html, rewriting only elements named w; {{pos}} reads the element's pos
    // attribute.
    JSONValue layout = parse("{\"html\": {\"w\": {\"start\": \"<span class=\\\"{{pos}}\\\">\", \"end\": \"</span>\"}}}");
    boolean[] stop = {false};
    // Only w is rewritten; verse and br pass through with double-quoted attributes, and br is
    // self-closed. The declaration is dropped, text is trimmed and re-escaped, and each level is
    // indented by the given string.
    assertEquals("<verse n=\"1\">\n  <span class=\"a&amp;b\">\n    God &lt;&amp;&gt; man\n  </span>\n  <br/>\n</verse>\n",
        quabevel_2.RenderXML("<?xml version=\"1.0\"?>\n<verse n='1'><w pos=\"a&amp;b\"> God &lt;&amp;&gt; man </w><br /></verse>",
            layout, "html", stop, "  "));
    // Crossed, unclosed and unopened tags, an unquoted attribute and an undeclared entity each
    // give an empty string.
    for (String bad : new String[] {"<a><b></a></b>", "<a>", "</a>", "<a x=1/>", "<a>&nbsp;</a>"})
      assertEquals("", quabevel_2.RenderXML(bad, layout, "html", stop, "  "), bad);
  }

  @Test
  void utf8ToEntityWritesNonAsciiAsDecimal() {
    // Characters above ASCII become decimal references (233, 8364, 1488), while ASCII, even "<",
    // passes unchanged.
    assertEquals("a&#233;&#8364;&#1488;<", quabevel_2.utf8ToEntity("a\u00e9\u20ac\u05d0<"));
  }
}
