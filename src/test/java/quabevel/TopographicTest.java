/*
 * Runs MQL topographic queries against a fresh SQLite database for each test, built from the
 * clauses.mql resource in a temporary directory. setUp opens the environment before each test and
 * tearDown releases it, so no state carries between tests. q runs one query, requires both the
 * database and the compiler to succeed, and passes the sheaf to show. show's text is then compared
 * with strings such as "2 3 | 4 5", meaning two straws of two words each. Bad queries go through
 * EmdrosEnvTest.fails with a stage number and message text.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TopographicTest {
  static {
    System.loadLibrary("quabevel");
  }

  @TempDir
  Path dir;
  EmdrosEnv env;

  // A new database dir/c.db with clauses.mql, in an environment printing kind to KSTDOUT.
  static EmdrosEnv open(eOutputKind kind, Path dir) throws Exception {
    EmdrosEnv e = new EmdrosEnv(quabevelConstants.KSTDOUT, kind, eCharsets.kCSUTF8, "", "", "", "", eBackendKind.kSQLite3);
    boolean[] r = {false};
    // The database error text is the assertion message, so a failed setup shows why.
    assertTrue(e.executeString("CREATE DATABASE '" + dir.resolve("c.db") + "' GO", r, false, false), e.getDBError());
    assertTrue(e.executeFile(Paths.get(TopographicTest.class.getResource("clauses.mql").toURI()).toString(), r, false, false), e.getDBError());
    // r[0] reports whether the script compiled; when it is false, the compiler error is shown.
    assertTrue(r[0], e.getCompilerError());
    return e;
  }

  // Straws joined by " | "; an object is its id_d, ":" and each feature got, then its inner sheaf.
  static String show(Sheaf s) {
    StringBuilder b = new StringBuilder();
    for (SheafConstIterator it = s.const_iterator(); it.hasNext();) {
      b.append(b.length() > 0 ? " | " : "");
      StrawConstIterator objs = it.next().const_iterator();
      // sep is empty before the first object and a space afterwards, so objects within a straw
      // come out space-separated.
      for (String sep = ""; objs.hasNext(); sep = " ") {
        MatchedObject mo = objs.next();
        b.append(sep).append(mo.getID_D());
        // Features follow the order the query's GET listed them, as in 2:cat:noun for GET surface,
        // pos.
        for (int i = 0; i < mo.getNoOfEMdFValues(); i++) b.append(':').append(mo.getFeatureAsString(i));
        // Recursion renders the inner blocks' matches in brackets in the same straw and object
        // format.
        if (!mo.sheafIsEmpty()) b.append('[').append(show(mo.getSheaf())).append(']');
      }
    }
    return b.toString();
  }

  @BeforeEach
  void setUp() throws Exception {
    env = open(eOutputKind.kOKConsole, dir);
  }

  @AfterEach
  void tearDown() {
    env.delete();
  }

  // A whole query, or a topograph ("[…") after SELECT ALL OBJECTS WHERE. The sheaf fails when
  // it has no straw.
  String q(String mql) {
    boolean[] r = {false};
    // A leading bracket marks a bare topograph, which gets the SELECT prefix and the GO terminator
    // added.
    assertTrue(env.executeString(mql.startsWith("[") ? "SELECT ALL OBJECTS WHERE " + mql + " GO" : mql, r, false, false), env.getDBError());
    assertTrue(r[0], env.getCompilerError());
    String s = show(env.getSheaf());
    assertEquals(s.isEmpty(), env.getSheaf().isFail());
    return s;
  }

  @Test
  void nestedAndSequencedBlocksGiveEachMatchWithTheFeaturesAsked() {
    // Only the noun-then-next-word pairs 2 3 and 4 5 fit the inner sequence, each nested in its
    // clause 6 or 7.
    assertEquals("6:main[2:cat:noun 3:sat] | 7:sub[4:dogs:noun 5:bark]", q("[clause GET kind [word pos = noun GET surface, pos][word GET surface]]"));
    // GET ALL gives every feature, here kind and then the heads list, whose members print
    // space-separated.
    assertEquals("6:main:3 | 7:sub:5 4", q("[clause GET ALL]"));
  }

  @Test
  void blocksFollowEachOtherNestAndAlternate() {
    assertEquals("2 3 | 4 5", q("[word pos = noun][word pos = verb]"));
    assertEquals("", q("[word pos = det][word pos = verb]"));
    // With .. any gap may separate the blocks, so determiner 1 pairs with both verbs. The previous
    // query, without a gap, gave nothing because word 2 is a noun.
    assertEquals("1 3 | 1 5", q("[word pos = det] .. [word pos = verb]"));
    assertEquals("3 4", q("[word pos = verb] .. [word pos = noun]"));
    assertEquals("6[1 | 2 | 3] | 7[4 | 5]", q("[clause [word]]"));
    assertEquals("6[1]", q("[clause [word pos = det]]"));
    // OR lists the first alternative's matches before the second's.
    assertEquals("3 | 5 | 1", q("[word pos = verb] OR [word pos = det]"));
    // IN { 4-9 } keeps only the objects lying inside those monads.
    assertEquals("4 | 5", q("SELECT OBJECTS IN { 4-9 } WHERE [word] GO"));
    assertEquals("6", q("SELECT OBJECTS IN { 1-4 } WHERE [clause] GO"));
    assertEquals("6 | 7", q("SELECT OBJECTS IN ALL WHERE [clause] GO"));
    // Capping a match at 3 monads drops 1 5. Taking the cap from the clause's monad_count gives
    // the same result here.
    assertEquals("1 3", q("SELECT OBJECTS MAX RANGE 3 MONADS WHERE [word pos = det] .. [word pos = verb] GO"));
    assertEquals("1 3", q("SELECT OBJECTS MAX RANGE FEATURE monad_count FROM [clause] WHERE [word pos = det] .. [word pos = verb] GO"));
  }

  @Test
  void restrictionsCompareFeaturesComputedFeaturesAndLabels() {
    assertEquals("1 | 4", q("[word NOT (pos = noun OR pos = verb) OR surface = 'dogs']"));
    assertEquals("2", q("[word pos <> verb AND surface <> 'dogs' AND NOT pos = det]"));
    // Computed features such as first_monad, self and monad_count compare like stored ones.
    assertEquals("4", q("[word first_monad >= 2 AND last_monad > 3 AND self < 5 AND monad_count <= 1]"));
    assertEquals("1 | 3", q("[word surface > 's']"));
    // ~ and !~ match regular expressions, so t$ rejects surfaces ending in t.
    assertEquals("5", q("[word surface ~ 'a' AND surface !~ 't$']"));
    assertEquals("1 | 3 | 5", q("[word pos IN (det, verb)]"));
    // HAS tests membership in a list feature.
    assertEquals("7", q("[clause heads HAS 4]"));
    assertEquals("6", q("[clause monad_set_length = 3]"));
  }

  @Test
  void noMatchIsAFailedSheafAndMistakesStopAtTheirStage() {
    assertEquals("", q("[word surface = 'none']"));
    // Flattening a failed sheaf also gives a failed flat sheaf.
    assertTrue(env.getResult().flatten() && env.getFlatSheaf().isFail());
    q("[word]");
    // A matched object with no inner blocks still carries an inner sheaf, and that sheaf is not
    // failed.
    assertFalse(env.getSheaf().const_iterator().next().const_iterator().next().getSheaf().isFail());
    // Each bad query is paired with the stage number expected to stop it and part of its message.
    // In these cases 1 is parsing, 2 monad sets, 3 unknown names and 4 types.
    EmdrosEnvTest.fails(env, "SELECT OBJECTS WHERE [word lemma = 'x'] GO", 3, "column 28: object type word has no feature lemma");
    EmdrosEnvTest.fails(env, "SELECT OBJECTS WHERE [word GET gloss] GO", 3, "object type word has no feature gloss");
    EmdrosEnvTest.fails(env, "SELECT OBJECTS WHERE [word pos = adj] GO", 4, "adj is not a constant of enumeration pos_t");
    EmdrosEnvTest.fails(env, "SELECT OBJECTS WHERE [word surface HAS 3] GO", 4, "feature surface is string, not a list");
    EmdrosEnvTest.fails(env, "SELECT OBJECTS WHERE [word pos !~ 'verb'] GO", 4, "feature pos is pos_t: !~ takes no enumeration");
    EmdrosEnvTest.fails(env, "SELECT OBJECTS IN { 3-1 } WHERE [word] GO", 2, "has its first monad after its last");
    EmdrosEnvTest.fails(env, "SELECT OBJECTS WHERE [word surface = 'a' GO", 1, "expected ']'");
  }
}
