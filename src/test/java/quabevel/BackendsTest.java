/*
 * Runs one MQL script on SQLite 3 and on a PostgreSQL or MariaDB server and requires both to give
 * the same printed results. It then checks the server database object, how a failed commit is
 * reported, and refused logins. run drops and recreates a database, loads words.mql, and executes
 * QUERIES one statement at a time, recording each statement's table, sheaf or "-". The server
 * tests share the name DB and drop it when they finish.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Needs the servers that .ci/setup starts, with the user quabevel.
class BackendsTest {
  static {
    // Loads the native library before any wrapper in this class is constructed.
    System.loadLibrary("quabevel");
  }

  static final String DB = "quabevel_backends\"`test";  // both quotes: the name stays one name in SQL
  // A long indexed string and a set of 10000 ranges: more than MySQL's VARCHAR(255) and TEXT hold.
  static final String LONG = "CREATE OBJECT TYPE [note body : STRING WITH INDEX;] GO CREATE OBJECT FROM MONADS = "
      + IntStream.range(0, 10000).mapToObj(i -> "" + (100000 + 2 * i)).collect(Collectors.joining(", ", "{", "}"))
      + " [note body := '" + "x".repeat(300) + "';] GO SELECT ALL OBJECTS WHERE [note body = '" + "x".repeat(300) + "'] GO";
  /**
   * The aborted update must leave no trace, and the committed one stores a surface holding an
   * apostrophe and a question mark, both of which have meanings in SQL text. Every back end must
   * print these statements identically.
   */
  static final String QUERIES = "SELECT OBJECT TYPES GO SELECT FEATURES FROM [phrase] GO SELECT ENUMERATION CONSTANTS FROM pos_e GO "
      + "BEGIN TRANSACTION GO UPDATE OBJECTS BY ID_DS = 1 [word pos := noun;] GO ABORT TRANSACTION GO "
      + "BEGIN TRANSACTION GO UPDATE OBJECTS BY ID_DS = 2 [word surface := \"dog's ?\";] GO COMMIT TRANSACTION GO "
      + "DROP INDEXES ON OBJECT TYPES [word] GO CREATE INDEXES ON OBJECT TYPE [word] GO VACUUM DATABASE ANALYZE GO "
      + "GET FEATURES surface, pos FROM OBJECTS WITH ID_DS = 1, 2, 3 [word] GO GET FEATURES kind, heads FROM OBJECTS WITH ID_DS = 4 [phrase] GO "
      + "GET MONADS FROM OBJECTS WITH ID_DS = 4 [phrase] GO SELECT MIN_M GO SELECT MAX_M GO "
      + "SELECT ALL OBJECTS WHERE [phrase GET kind [word surface > 'S' GET surface, pos]] GO SELECT ALL OBJECTS WHERE [word] .. [word pos = verb] GO " + LONG;

  @TempDir Path dir;

  /**
   * The initial database is empty; run creates its own through MQL.
   */
  static EmdrosEnv env(eBackendKind kind) {
    return new EmdrosEnv(quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, eCharsets.kCSUTF8, "localhost", "quabevel", "quabevel", "", kind);
  }

  // Makes database db afresh, runs words.mql and QUERIES on it: every statement's table or sheaf.
  static List<String> run(eBackendKind kind, String db) throws Exception {
    EmdrosEnv e = env(kind);
    boolean[] r = {false};
    // Ignores the result, since the database need not exist yet.
    e.executeString("DROP DATABASE '" + db + "' GO", r, false, false);
    assertTrue(e.executeString("CREATE DATABASE '" + db + "' GO", r, false, false), e.getDBError());
    // Turns the words.mql test resource into a file path through its URI.
    assertTrue(e.executeFile(Paths.get(BackendsTest.class.getResource("words.mql").toURI()).toString(), r, false, false), e.getDBError());
    List<String> out = new ArrayList<>();
    // Splits on " GO" with an optional following space. For example, "SELECT MIN_M GO SELECT MAX_M
    // GO" gives "SELECT MIN_M" and "SELECT MAX_M"; the " GO" at the very end leaves an empty last
    // piece, which split drops.
    for (String q : QUERIES.split(" GO ?")) {
      // Two checks per statement: the return value for the database, with getDBError, and r[0] for
      // the compiler, with getCompilerError.
      assertTrue(e.executeString(q + " GO", r, false, false), q + ": " + e.getDBError());
      assertTrue(r[0], q + ": " + e.getCompilerError());
      out.add(q + " -> " + (e.isTable() ? EmdrosEnvTest.rows(e.getTable()) : e.isSheaf() ? TopographicTest.show(e.getSheaf()) : "-"));
    }
    e.delete();
    return out;
  }

  void opensAndAnswersAsSQLite3Does(EMdFDB db, eBackendKind kind, String name) throws Exception {
    // SQLite writes a fresh file under @TempDir while the server uses DB, and the two lists must
    // match entry by entry.
    assertEquals(run(eBackendKind.kSQLite3, dir.resolve("t.db").toString()), run(kind, DB));
    // db was made before DB existed: useDatabase reaches the database made since.
    assertTrue(db.connectionOk(), db.errorMessage());
    assertEquals(name, db.getBackendName());
    assertEquals(kind, db.getBackendKind());
    assertTrue(db.useDatabase("", DB), db.errorMessage());
    boolean[] init = {false};
    assertTrue(db.dbIsInitialized(init));
    assertTrue(init[0]);
    int[] min = {-1};
    assertTrue(db.getMin_m(min), db.errorMessage());
    assertEquals(1, min[0]);
    // A missing database must fail, and the error must name it.
    assertFalse(db.useDatabase("", "no_such_database_here"));
    assertTrue(db.errorMessage().contains("no_such_database_here"), db.errorMessage());
    db.delete();
    EmdrosEnv e = env(kind);
    boolean[] r = {false};
    // Cleanup must succeed, or the next run starts from a leftover DB.
    assertTrue(e.executeString("DROP DATABASE '" + DB + "' GO", r, false, false), e.getDBError());
    e.delete();
  }

  @Test
  void postgreSQLOpensAndAnswersAsSQLite3Does() throws Exception {
    opensAndAnswersAsSQLite3Does(new PgEMdFDB("localhost", "", "quabevel", "quabevel"), eBackendKind.kPostgreSQL, "PostgreSQL");
  }

  @Test
  void mariaDBOpensAndAnswersAsSQLite3Does() throws Exception {
    opensAndAnswersAsSQLite3Does(new MySQLEMdFDB("localhost", "", "quabevel", "quabevel"), eBackendKind.kMySQL, "MySQL");
  }

  @Test
  void postgreSQLCommitAfterAFailedStatementSaysItRolledBack() {
    // VACUUM fails inside the open transaction, so the COMMIT after it must fail as well and
    // report a rollback.
    EmdrosEnv e = env(eBackendKind.kPostgreSQL);
    boolean[] r = {false};
    e.executeString("DROP DATABASE 'quabevel_commit_test' GO", r, false, false);
    assertTrue(e.executeString("CREATE DATABASE 'quabevel_commit_test' GO CREATE OBJECT TYPE [w] GO BEGIN TRANSACTION GO CREATE OBJECT FROM MONADS = {1} [w] GO", r, false, false), e.getDBError());
    assertFalse(e.executeString("VACUUM DATABASE GO", r, false, false));
    assertFalse(e.executeString("COMMIT TRANSACTION GO", r, false, false));
    assertTrue(e.getDBError().contains("rolled back"), e.getDBError());
    assertTrue(e.executeString("DROP DATABASE 'quabevel_commit_test' GO", r, false, false), e.getDBError());
    e.delete();
  }

  @Test
  void wrongPasswordIsRefusedWithTheServersMessage() {
    // Right after construction, connectionOk is already false and errorMessage holds the server's
    // text.
    EMdFDB[] dbs = {new PgEMdFDB("localhost", "", "quabevel", "wrong"), new MySQLEMdFDB("localhost", "", "quabevel", "wrong")};
    String[] messages = {"password authentication failed for user \"quabevel\"", "Access denied for user 'quabevel'"};
    eBackendKind[] kinds = {eBackendKind.kPostgreSQL, eBackendKind.kMySQL};
    for (int i = 0; i < 2; i++) {
      assertFalse(dbs[i].connectionOk());
      assertTrue(dbs[i].errorMessage().contains(messages[i]), dbs[i].errorMessage());
      dbs[i].delete();
      // A run on the refused connection still reports the refusal.
      EmdrosEnv e = new EmdrosEnv(eOutputKind.kOKConsole, eCharsets.kCSUTF8, "localhost", "quabevel", "wrong", "", kinds[i]);
      assertFalse(e.executeString("CREATE DATABASE 'never' GO", new boolean[] {false}, false, false));
      assertTrue(e.getDBError().contains(messages[i]), e.getDBError());
      e.delete();
    }
  }
}
