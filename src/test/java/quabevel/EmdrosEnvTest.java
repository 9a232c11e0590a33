/*
 * Drives EmdrosEnv end to end on SQLite 3: each test gets a fresh database built from the
 * words.mql resource, runs MQL through executeString, and reads each result as rows of "|"-joined
 * columns. executeString returns whether the database side succeeded, and its boolean
 * out-parameter tells whether compilation succeeded. The ok and fails helpers assert one outcome
 * or the other, and fails also checks the failing stage and message. Further tests cover
 * persistence across reopening, enumeration and feature defaults, monad-set rules per object type,
 * explicit id_ds and handing results over to the caller. Others cover printing in the console, XML
 * and JSON output kinds through the native standard output.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EmdrosEnvTest {
  static {
    System.loadLibrary("quabevel");
  }

  @TempDir
  Path dir;
  EmdrosEnv env;

  static EmdrosEnv open(eOutputKind kind, String db) {
    // With db empty no database is in use yet, which lets withWords create one through MQL.
    return new EmdrosEnv(quabevelConstants.KSTDOUT, kind, eCharsets.kCSUTF8, "", "", "", db, eBackendKind.kSQLite3);
  }

  // A new database in dir with words.mql: words 1-3 at monads 1-3, phrase 4 at monads 1-2.
  static EmdrosEnv withWords(eOutputKind kind, Path dir) throws Exception {
    EmdrosEnv e = open(kind, "");
    boolean[] r = {false};
    // CREATE DATABASE makes t.db in the test directory and switches the environment to it, so the
    // script loads into that file.
    assertTrue(e.executeString("CREATE DATABASE '" + dir.resolve("t.db") + "' GO", r, false, false), e.getDBError());
    // The resource URL is turned into a file path because executeFile takes a path name.
    assertTrue(e.executeFile(Paths.get(EmdrosEnvTest.class.getResource("words.mql").toURI()).toString(), r, false, false), e.getDBError());
    // r[0] reports whether the script compiled; when it did not, getCompilerError holds the
    // reason.
    assertTrue(r[0], e.getCompilerError());
    return e;
  }

  @BeforeEach
  void setUp() throws Exception {
    env = withWords(eOutputKind.kOKConsole, dir);
  }

  @AfterEach
  void tearDown() {
    env.delete();
  }

  static List<String> rows(Table t) {
    List<String> out = new ArrayList<>();
    for (TableIterator it = t.iterator(); it.hasNext();) {
      TableRow row = it.next();
      StringBuilder b = new StringBuilder();
      // Columns are numbered from 1 and joined with "|", so a row compares as one string such as
      // "1|the|other".
      for (int c = 1; c <= row.size(); c++) b.append(c > 1 ? "|" : "").append(row.getColumn(c));
      out.add(b.toString());
    }
    return out;
  }

  List<String> ok(String mql) {
    boolean[] r = {false};
    assertTrue(env.executeString(mql, r, false, false), env.getDBError());
    assertTrue(r[0], env.getCompilerError());
    // Returns null when the last statement left no table, otherwise that table's rows.
    return env.getTable() == null ? null : rows(env.getTable());
  }

  // Runs mql in env, which must stop at stage with message in the compiler's error.
  static void fails(EmdrosEnv env, String mql, int stage, String message) {
    // r starts true so the test proves executeString set it to false.
    boolean[] r = {true};
    // A compiler error still returns true, because the database side did not fail.
    assertTrue(env.executeString(mql, r, false, false), env.getDBError());
    assertFalse(r[0]);
    // In these tests stage 1 is parsing and stage 3 is the symbol stage where unknown object types
    // and features are caught; stages 2, 4 and 5 catch the other checks below.
    assertEquals(stage, env.getLastCompilerStage(), env.getCompilerError());
    assertTrue(env.getCompilerError().contains(message), env.getCompilerError());
  }

  @Test
  void storesReadsChangesAndKeepsObjects() {
    // words.mql gave the words surface and pos features, and GET FEATURES puts the id_d in the
    // first column.
    assertEquals(List.of("1|the|other", "2|cat|noun", "3|sat|verb"), ok("GET FEATURES surface, pos FROM OBJECTS WITH ID_DS = 1, 2, 3 [word] GO"));
    assertEquals(List.of("4|np|2"), ok("GET FEATURES kind, heads FROM OBJECTS WITH ID_DS = 4 [phrase] GO"));
    // The new phrase takes id_d 5, the next after the four loaded objects.
    assertEquals(List.of("5"), ok("CREATE OBJECT FROM MONADS = { 5-6, 9 } [phrase kind := 'vp';] GO"));
    // A set of monads comes back as one row per range: 5-6, then 9-9.
    assertEquals(List.of("5|5|6", "5|9|9"), ok("GET MONADS FROM OBJECTS WITH ID_DS = 5 [phrase] GO"));
    // Only the updated objects are listed; id_d 77 does not exist and is left out.
    assertEquals(List.of("2", "3"), ok("UPDATE OBJECTS BY ID_DS = 2, 3, 77 [word pos := other;] GO"));
    assertEquals(List.of("4"), ok("DELETE OBJECTS BY ID_DS = 4 [phrase] GO"));
    // With phrase 4 deleted and monads 5-6 and 9 added, min_m is 1 and max_m is 9.
    assertEquals(List.of("1"), ok("SELECT MIN_M GO"));
    assertEquals(List.of("9"), ok("SELECT MAX_M GO"));
    env.delete();
    // Reopening t.db by name shows every change was written to the file.
    env = open(eOutputKind.kOKConsole, dir.resolve("t.db").toString());
    assertEquals(List.of("word", "phrase"), ok("SELECT OBJECT TYPES GO"));
    assertEquals(List.of("2|other", "3|other"), ok("GET FEATURES pos FROM OBJECTS WITH ID_DS = 2, 3 [word] GO"));
    // The deleted phrase yields no rows.
    assertEquals(List.of(), ok("GET MONADS FROM OBJECTS WITH ID_DS = 4 [phrase] GO"));
  }

  @Test
  void errorsStopAtTheirStageWithWhatAndWhere() {
    fails(env, "SELECT ENUMERATIONS GO\nCREATE ENUMERATION e = { a } GO\nDROP ENUMERATION GO", 1, "line 3, column 18: expected an identifier but found 'GO'");
    assertEquals(List.of("pos_e", "e"), ok("SELECT ENUMERATIONS GO"));
    // The fourth statement fails at stage 3 on object type wrd, after e was dropped and f created;
    // g is never made.
    fails(env, "DROP ENUMERATION e GO CREATE ENUMERATION f = { a } GO GET MONADS FROM OBJECTS WITH ID_DS = 1 [wrd] GO CREATE ENUMERATION g = { a } GO", 3, "column 95: object type wrd does not exist");
    assertEquals(List.of("pos_e", "f"), ok("SELECT ENUMERATIONS GO"));
    // Type mismatches in assignments fail at stage 4, while an unknown feature fails earlier, at
    // stage 3.
    fails(env, "UPDATE OBJECTS BY ID_DS = 1 [word surface := 3;] GO", 4, "feature surface of type string cannot take the number 3");
    fails(env, "UPDATE OBJECTS BY ID_DS = 1 [word pos := adjective;] GO", 4, "adjective is not a constant of enumeration pos_e");
    fails(env, "UPDATE OBJECTS BY ID_DS = 1 [word lemma := 'x';] GO", 3, "object type word has no feature lemma");
    // An identifier one character longer than MAX_IDENTIFIER_CHARS is refused while parsing.
    fails(env, "SELECT FEATURES FROM [" + "x".repeat(quabevelConstants.MAX_IDENTIFIER_CHARS + 1) + "] GO", 1, "is longer than");
    fails(env, "SELECT MIN_M GO /* open", 1, "unterminated comment");
  }

  @Test
  void databaseErrorReturnsFalseWithTheBackEndsMessage() {
    boolean[] r = {false};
    // A database error makes executeString return false while r[0] stays true, because compilation
    // succeeded.
    assertFalse(env.executeString("COMMIT TRANSACTION GO", r, false, false));
    assertTrue(r[0]);
    assertTrue(env.getDBError().contains("no transaction is active"), env.getDBError());
    String again = "CREATE DATABASE '" + dir.resolve("t.db") + "' GO";
    assertFalse(env.executeString(again, r, false, false));
    assertTrue(env.getDBError().contains("already exists"), env.getDBError());
    // clearErrors empties the database error; repeating the failing statement sets it again, and a
    // later successful statement clears it.
    env.clearErrors();
    assertEquals("", env.getDBError());
    assertFalse(env.executeString(again, r, false, false));
    ok("SELECT MIN_M GO");
    assertEquals("", env.getDBError());
  }

  @Test
  void enumerationsCountOnAndDefaultsAreFilledIn() {
    ok("CREATE ENUMERATION e = { a, b = 5, c, DEFAULT d } GO CREATE ENUMERATION f = { x = 3, y } GO");
    // Constants without a value count on from the previous one: a is 0, b is set to 5, so c is 6
    // and d is 7, and only the DEFAULT constant is flagged true.
    assertEquals(List.of("a|0|false", "b|5|false", "c|6|false", "d|7|true"), ok("SELECT ENUMERATION CONSTANTS FROM ENUMERATION e GO"));
    // With no constant marked DEFAULT, as in f, the first constant x is the default.
    assertEquals(List.of("x|3|true", "y|4|false"), ok("SELECT ENUMERATION CONSTANTS FROM f GO"));
    boolean[] dbok = {false};
    assertEquals("c", env.getEnumConstNameFromValue(6, "e", dbok));
    assertTrue(dbok[0]);
    // b = 0 repeats a's implicit 0 and is caught at stage 2.
    fails(env, "CREATE ENUMERATION g = { a, b = 0 } GO", 2, "has value 0 twice");
    ok("CREATE OBJECT TYPE [t n : INTEGER; s : STRING; e1 : e; e2 : f DEFAULT y WITH INDEX; l : LIST OF f DEFAULT (y, x); m : SET OF MONADS DEFAULT { 2-3 }; ] GO");
    // Features without an explicit default get their type's base value: 0 for integer, the empty
    // string, or the enumeration's default constant, d for e.
    assertEquals(List.of("n|integer|0|false", "s|string||false", "e1|e|d|false", "e2|f|y|true", "l|list of f|y x|false", "m|set of monads|{ 2-3 }|false"),
        ok("SELECT FEATURES FROM OBJECT TYPE [t] GO"));
    ok("CREATE OBJECT FROM MONADS = {7} [t] GO");
    // The new object, id_d 5, holds every default.
    assertEquals(List.of("5|0||d|y|y x|{ 2-3 }"), ok("GET FEATURES n, s, e1, e2, l, m FROM OBJECTS WITH ID_DS = 5 [t] GO"));
    ok("UPDATE OBJECTS BY ID_DS = 5 [t l := (y, x, y); m := { 1, 3-4 };] GO");
    // first_monad and self are computed features: monad 7 and the object's own id_d 5.
    assertEquals(List.of("5|y x y|{ 1, 3-4 }|7|5"), ok("GET FEATURES l, m, first_monad, self FROM OBJECTS WITH ID_DS = 5 [t] GO"));
    // A list of enumeration constants refuses a number among them.
    fails(env, "UPDATE OBJECTS BY ID_DS = 5 [t l := (y, 3);] GO", 4, "cannot take the number 3");
    // A computed feature's name cannot be declared as a feature.
    fails(env, "CREATE OBJECT TYPE [u self : INTEGER;] GO", 2, "has the name of a computed feature");
  }

  @Test
  void monadSetsMustFitTheObjectType() {
    // word takes single monad objects, so { 4-5 } fails at stage 5, whereas { 5-4 } is rejected
    // earlier, at stage 2, as a malformed range.
    fails(env, "CREATE OBJECT FROM MONADS = { 4-5 } [word] GO", 5, "takes single monad objects, not the object's monads { 4-5 }");
    fails(env, "CREATE OBJECT FROM MONADS = { 5-4 } [phrase] GO", 2, "monad range 5-4 has its first monad after its last");
    fails(env, "CREATE OBJECT FROM MONADS = { } [phrase] GO", 5, "at least one monad");
    // clause objects must each be one range, and no two may share a first monad.
    ok("CREATE OBJECT TYPE WITH SINGLE RANGE OBJECTS HAVING UNIQUE FIRST MONADS [clause] GO");
    fails(env, "CREATE OBJECT FROM MONADS = { 1, 3 } [clause] GO", 5, "takes single range objects");
    // {1-2} and {1-3} both start at monad 1 and clash; {1-2} and {2-3} start at 1 and 2, so both
    // are made, as id_ds 5 and 6.
    fails(env, "CREATE OBJECTS WITH OBJECT TYPE [clause] CREATE OBJECT FROM MONADS = {1-2} [] CREATE OBJECT FROM MONADS = {1-3} [] GO", 5, "clashes");
    assertEquals(List.of("5", "6"), ok("CREATE OBJECTS WITH OBJECT TYPE [clause] CREATE OBJECT FROM MONADS = {1-2} [] CREATE OBJECT FROM MONADS = {2-3} [] GO"));
  }

  @Test
  void idDsGivenAndTaken() {
    // An explicit id_d is kept as given.
    assertEquals(List.of("100"), ok("CREATE OBJECT FROM MONADS = {8} WITH ID_D = 100 [phrase] GO"));
    boolean[] r = {false};
    // Reusing an existing id_d, 3, is a database error rather than a compiler error.
    assertFalse(env.executeString("CREATE OBJECT FROM MONADS = {9} WITH ID_D = 3 [phrase] GO", r, false, false));
    assertTrue(env.getDBError().contains("id_d 3 is in use"), env.getDBError());
    // Two objects in one batch given the same id_d are caught at stage 2.
    fails(env, "CREATE OBJECTS WITH OBJECT TYPE [word] CREATE OBJECT FROM MONADS = {8} WITH ID_D = 7 [] CREATE OBJECT FROM MONADS = {9} WITH ID_D = 7 [] GO", 2, "id_d 7 is given twice");
    // The next id_d is 101: given to the second object, the first does not take it too.
    assertEquals(List.of("102", "101"), ok("CREATE OBJECTS WITH OBJECT TYPE [word] CREATE OBJECT FROM MONADS = {8} [] CREATE OBJECT FROM MONADS = {9} WITH ID_D = 101 [] GO"));
  }

  @Test
  void takeOverHandsTheResultOver() {
    ok("SELECT OBJECT TYPES GO");
    assertTrue(env.isTable());
    // A table result is not a sheaf, so takeOverSheaf gives null.
    assertNull(env.takeOverSheaf());
    // takeOverTable moves ownership to the caller: the environment's result becomes null, and the
    // test must delete the table itself.
    Table t = env.takeOverTable();
    assertNull(env.getResult());
    assertEquals(2, t.size());
    t.delete();
    ok("SELECT MAX_M GO");
    MQLResult res = env.takeOverResult();
    assertTrue(res.isTable() && env.getResult() == null);
    res.delete();
    ok("SELECT MAX_M GO");
    // takeOverStatement hands over the whole statement, whose result stays reachable through
    // getResult.
    Statement s = env.takeOverStatement();
    assertNull(env.getStatement());
    assertEquals(List.of("3"), rows(s.getResult()));
    s.delete();
  }

  @Test
  void environmentCallsReachItsDatabase() {
    assertTrue(env.connectionOk());
    assertEquals("SQLite 3", env.getBackendName());
    assertEquals(quabevelConstants.EMDROS_VERSION, env.getEmdrosVersion());
    assertTrue(env.beginTransaction());
    ok("CREATE OBJECT FROM MONADS = {9} [phrase] GO");
    // The aborted phrase at monad 9 leaves no trace; the committed one at 7 raises max_m from 3 to
    // 7.
    assertTrue(env.abortTransaction());
    assertTrue(env.beginTransaction());
    ok("CREATE OBJECT FROM MONADS = {7} [phrase] GO");
    assertTrue(env.commitTransaction());
    assertTrue(env.vacuum(true));
    int[] m = {0};
    assertTrue(env.getMin_m(m) && m[0] == 1);
    assertTrue(env.getMax_m(m) && m[0] == 7);
    SetOfMonads all = new SetOfMonads();
    assertTrue(env.getAll_m_1(all));
    // The set runs from min_m to max_m, giving { 1-7 } though monads 4-6 hold no object.
    assertEquals("{ 1-7 }", all.toString());
    fails(env, "SELECT FEATURES FROM [nothing] GO", 3, "nothing");
    // clearErrors also empties the compiler error that fails left behind.
    env.clearErrors();
    assertEquals("", env.getCompilerError());
  }

  /**
   * Meant for NativeOut.run, which returns what this method prints: a table header and row, the
   * result, a set of monads, the two DTDs, and then two statements run with their results printed.
   */
  static void printConsole() throws Exception {
    EmdrosEnv e = withWords(eOutputKind.kOKConsole, Files.createTempDirectory("mql"));
    boolean[] r = {false};
    e.executeString("SELECT MAX_M GO", r, false, false);
    e.out("max: ");
    e.out(e.getTable());
    e.out(e.getResult());
    e.out(new SetOfMonads("{ 2-3 }"));
    e.out("\n");
    e.printDTDTable();
    e.printDTDFlatSheaf();
    e.executeString("SELECT ALL OBJECTS WHERE [phrase] GO SELECT MAX_M GO", r, true, false);
    e.delete();
  }

  @Test
  void printsWhatItIsGiven() throws Exception {
    // The split is limited to six parts, so the DTD text and all later output stay together in
    // p[5].
    String[] p = NativeOut.run(EmdrosEnvTest.class, "printConsole").split("\n", 6);
    // A table prints as a header line of caption and type, then its value row; printing the result
    // gives the same table.
    assertEquals(List.of("max: max_m (monad_m)", "3", "max_m (monad_m)", "3", "{ 2-3 }"), List.of(p).subList(0, 5));
    assertTrue(p[5].startsWith("<!ELEMENT table") && p[5].contains("<!ELEMENT flatsheaf"), p[5]);
    assertTrue(p[5].endsWith(">\nmax_m (monad_m)\n3\n"), p[5]);  // a printed sheaf ends its line
  }

  static void printXML() throws Exception {
    EmdrosEnv e = withWords(eOutputKind.kOKXML, Files.createTempDirectory("mql"));
    e.printXMLDecl();
    e.printDTDStart("mql_results");
    e.printDTDMQLResult();
    e.printDTDEnd();
    boolean[] r = {false};
    // The third statement names a missing object type, so the XML holds two mql_result elements
    // and an error element whose stage is symbol.
    e.executeString("SELECT MIN_M GO GET FEATURES surface, pos FROM OBJECTS WITH ID_DS = 1 [word] GO SELECT FEATURES FROM [nothing] GO", r, true, true);
    e.delete();
  }

  static void printJSON() throws Exception {
    EmdrosEnv e = withWords(eOutputKind.kOKJSON, Files.createTempDirectory("mql"));
    boolean[] r = {false};
    // SELECT x fails to parse, which the JSON reports as a compiler error at stage parse.
    e.executeString("SELECT MIN_M GO SELECT OBJECT TYPES GO SELECT x GO", r, true, true);
    e.delete();
  }

  @Test
  void printsResultsAndErrorsInTheOutputsKind() throws Exception {
    String xml = NativeOut.run(EmdrosEnvTest.class, "printXML");
    // The captured text must parse as XML before its elements are counted.
    var doc = NativeOut.validXML(xml);
    assertEquals(2, doc.getElementsByTagName("mql_result").getLength(), xml);
    var error = (org.w3c.dom.Element) doc.getElementsByTagName("error").item(0);
    assertEquals("symbol", error.getAttribute("stage"));
    assertTrue(error.getTextContent().contains("object type nothing does not exist"));
    assertTrue(xml.contains("<tcaption>min_m</tcaption><ttype>monad_m</ttype>"), xml);
    assertTrue(xml.contains("<tcaption>pos</tcaption><ttype>pos_e</ttype></theadercolumn></theader>"), xml);
    String text = NativeOut.run(EmdrosEnvTest.class, "printJSON");
    JSONValue json = quabevel_2.readAndParseJSONFromString(text, "out");
    // The printed results must form a list under the key mql_results.
    assertEquals(eJSONValueKind.kJSONList, json.getObjectValue("mql_results").getKind(), text);
    assertTrue(text.contains("{\"error\":{\"kind\":\"compiler\",\"stage\":\"parse\""), text);
  }
}
