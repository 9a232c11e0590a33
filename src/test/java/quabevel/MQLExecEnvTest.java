/*
 * Exercises the MQL execution environment on a fresh SQLite file for each test. It covers running
 * statement strings and files, the compiler stage and error text left after a failure, the
 * continue-execution and break flags, the profile printout and MaxRange's check. setUp builds the
 * database, the output and the environment in that order. tearDown deletes the environment before
 * the database and the output it was built on.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MQLExecEnvTest {
  static {
    System.loadLibrary("quabevel");
  }

  @TempDir
  Path dir;
  /**
   * Recreated by setUp for each test and deleted by tearDown.
   */
  EMdFDB db;
  EMdFOutput out;
  MQLExecEnv ee;

  @BeforeEach
  void setUp() {
    db = new EMdFDB(eBackendKind.kSQLite3);
    // The database file is created inside the test's temp dir; on failure the message shows the
    // database's own error.
    assertTrue(db.useDatabase("", dir.resolve("e.db").toString()), db.errorMessage());
    out = new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, 2);
    ee = new MQLExecEnv(db, out);
  }

  @AfterEach
  void tearDown() {
    ee.delete();
    db.delete();
    out.delete();
  }

  @Test
  void executesStringsAndKeepsTheLastStatement() {
    // One-element array used as the in/out break flag of mqlExecuteString.
    boolean[] brk = {false};
    assertTrue(quabevel_2.mqlExecuteString(ee, "CREATE ENUMERATION e = { a } GO SELECT ENUMERATIONS GO", brk, false, false));
    // After success the stage is the execution stage. getPStatement holds only the last statement,
    // SELECT ENUMERATIONS, whose first row has the name "e" in column 1.
    assertEquals(quabevelConstants.COMPILER_STAGE_EXEC, ee.getNCompilerStage());
    Table t = ee.getPStatement().getResult();
    assertEquals("e", t.iterator().next().getColumn(1));
    // clean drops the statement, and a new Statement has no result yet.
    ee.clean();
    assertNull(ee.getPStatement());
    assertNull(new Statement(ee).getResult());
  }

  @Test
  void errorsAndStopping() {
    boolean[] brk = {false};
    // The unknown type is caught in the symbol stage; the stage stays there and the error text
    // carries line and column.
    assertFalse(quabevel_2.mqlExecuteString(ee, "DROP OBJECT TYPE [none] GO", brk, false, false));
    assertEquals(quabevelConstants.COMPILER_STAGE_SYMBOL, ee.getNCompilerStage());
    assertEquals("line 1, column 19: object type none does not exist", ee.getPError().getError());
    assertFalse(quabevel_2.mqlExecuteString(ee, "SELEC OBJECT TYPES GO", brk, false, false));
    // A missing file fails, and the error says it cannot be opened.
    assertFalse(quabevel_2.mqlExecuteFile(ee, dir.resolve("missing.mql").toString(), brk, false, false));
    assertTrue(ee.getPError().getError().contains("cannot open"));
    // With continue-execution off, or with brk already true on entry, the call still returns true.
    // The SELECT below finds no enumeration, so neither CREATE ran, and brk is left as it was set.
    ee.setM_bContinueExecution(false);
    assertTrue(quabevel_2.mqlExecuteString(ee, "CREATE ENUMERATION e = { a } GO", brk, false, false));
    ee.setM_bContinueExecution(true);
    brk[0] = true;
    assertTrue(quabevel_2.mqlExecuteString(ee, "CREATE ENUMERATION e = { a } GO", brk, false, false));
    assertTrue(brk[0]);
    brk[0] = false;
    assertTrue(quabevel_2.mqlExecuteString(ee, "SELECT ENUMERATIONS GO", brk, false, false));
    assertEquals(0, ee.getPStatement().getResult().size());
    assertFalse(brk[0]);
  }

  // Each statement's time, then the same as CSV; the results and the error are not printed.
  static void profile() throws Exception {
    EMdFDB db = new EMdFDB(eBackendKind.kSQLite3);
    db.useDatabase("", Files.createTempDirectory("mql").resolve("p.db").toString());
    MQLExecEnv ee = new MQLExecEnv(db, new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKConsole, 2));
    boolean[] brk = {false};
    // brk is shared by both calls in this child-JVM run.
    quabevel_2.mqlExecuteString(ee, "CREATE ENUMERATION e = { a } GO SELECT ENUMERATIONS GO", brk, true, false);
    quabevel_2.mqlExecuteString(ee, "SELECT ENUMERATIONS GO SELEC x GO", brk, true, true);
  }

  @Test
  void profileResultPrintsEachStatementsTime() throws Exception {
    String out = NativeOut.run(MQLExecEnvTest.class, "profile");
    // The whole output must be exactly two timed lines, then two CSV lines of statement number and
    // seconds, and nothing else.
    assertTrue(out.matches("statement 1: [0-9.]+ s\nstatement 2: [0-9.]+ s\n1,[0-9.]+\n2,[0-9.]+\n"), out);
  }

  @Test
  void maxRangeWeedsOutANumberNotPositive() {
    boolean[] r = {true};
    // A maximum range of 0 sets the out-flag false and records the error. clearError then empties
    // the text.
    new MaxRange(0).weed(ee, r);
    assertFalse(r[0]);
    assertEquals("MAX RANGE: 0 is not positive", ee.getPError().getError());
    ee.getPError().clearError();
    assertEquals("", ee.getPError().getError());
  }
}
