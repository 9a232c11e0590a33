/*
 * Exercises the EMdFDB database handle on the SQLite 3 back end. It covers creating and opening
 * database files in a per-test temporary directory, recording monad ranges and reading their
 * bounds back, transactions, vacuuming and index calls. It also checks the false results and error
 * texts for back ends outside the build and for bad input. Each test makes its own handle and
 * releases it with delete. The min, max and initialized helpers unwrap the one-element arrays that
 * the native calls fill, asserting that the call itself succeeded.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EMdFDBTest {
  static {
    System.loadLibrary("quabevel");
  }

  /**
   * JUnit makes a fresh directory for each test, so every database file name starts out absent.
   */
  @TempDir Path dir;

  String file(String name) {
    return dir.resolve(name).toString();
  }

  static int min(EMdFDB db) {
    // The getter reports success through its return value and the value through m[0]; the -1 seed
    // would show if nothing was written.
    int[] m = {-1};
    assertTrue(db.getMin_m(m));
    return m[0];
  }

  static int max(EMdFDB db) {
    int[] m = {-1};
    assertTrue(db.getMax_m(m));
    return m[0];
  }

  static boolean initialized(EMdFDB db) {
    boolean[] b = {false};
    assertTrue(db.dbIsInitialized(b));
    return b[0];
  }

  @Test
  void useDatabaseMakesANewFileADatabaseWithTheCatalog() {
    EMdFDB db = new EMdFDB(eBackendKind.kSQLite3);
    assertTrue(db.connectionOk());
    assertTrue(db.useDatabase("", file("a.db")));
    assertTrue(initialized(db));
    assertTrue(Files.exists(dir.resolve("a.db")));
    db.delete();
  }

  @Test
  void sqlite3HandleOpensItsFile() {
    SQLite3EMdFDB db = new SQLite3EMdFDB(file("b.db"), "");
    assertTrue(initialized(db));
    assertEquals(eBackendKind.kSQLite3, db.getBackendKind());
    assertEquals("SQLite 3", db.getBackendName());
    db.delete();
  }

  @Test
  void monadBoundsCoverInsertedRangesAndPersist() {
    EMdFDB db = new SQLite3EMdFDB(file("c.db"), "");
    SetOfMonads all = new SetOfMonads(7);
    // A database with no monad ranges reports 0 for both bounds and an empty set.
    assertEquals(0, min(db));
    assertEquals(0, max(db));
    assertTrue(db.getAll_m_1(all));
    assertTrue(all.isEmpty());
    assertTrue(db.insertMonadRange(5, 10));
    assertTrue(db.insertMonadRange(3, 4));
    assertTrue(db.insertMonadRange(20, 20));
    // Deleting the handle and opening the same file again shows the ranges were stored in the
    // file, not only held in the handle.
    db.delete();
    db = new SQLite3EMdFDB(file("c.db"), "");
    assertEquals(3, min(db));
    assertEquals(20, max(db));
    assertTrue(db.getAll_m_1(all));
    // The ranges 5-10, 3-4 and 20 come back as the single range from the least monad 3 to the
    // greatest monad 20, not as three pieces.
    assertEquals("{ 3-20 }", all.toString());
    db.delete();
  }

  @Test
  void transactionsCommitAndRollBack() {
    EMdFDB db = new SQLite3EMdFDB(file("d.db"), "");
    assertTrue(db.beginTransaction());
    assertTrue(db.insertMonadRange(1, 5));
    // After the rollback max_m is still 0, so the 1-5 range was never stored.
    assertTrue(db.abortTransaction());
    assertEquals(0, max(db));
    assertTrue(db.beginTransaction());
    assertTrue(db.insertMonadRange(1, 8));
    assertTrue(db.commitTransaction());
    assertEquals(8, max(db));
    // With no transaction open, a second commit fails and leaves a back-end message.
    assertFalse(db.commitTransaction());
    assertFalse(db.errorMessage().isEmpty());
    db.delete();
  }

  @Test
  void vacuumKeepsTheData() {
    EMdFDB db = new SQLite3EMdFDB(file("e.db"), "");
    assertTrue(db.insertMonadRange(2, 9));
    assertTrue(db.vacuum(false));
    assertTrue(db.vacuum(true));
    assertEquals(9, max(db));
    db.delete();
  }

  @Test
  void indicesOnADatabaseWithoutObjectTypes() {
    EMdFDB db = new SQLite3EMdFDB(file("f.db"), "");
    assertTrue(db.createIndicesOnDatabase("", ""));
    assertTrue(db.dropIndicesOnDatabase("", ""));
    db.delete();
  }

  @Test
  void backendsNotInThisBuildRefuseEverything() {
    // Each of these kinds yields a handle that keeps its kind but refuses every call with a "not
    // in this build" local error, which clearLocalError empties and the next refused call sets
    // again.
    for (eBackendKind k : new eBackendKind[] {eBackendKind.kBPT, eBackendKind.kSQLite2, eBackendKind.kBackendNone}) {
      EMdFDB db = new EMdFDB(k);
      assertEquals(k, db.getBackendKind());
      assertFalse(db.connectionOk());
      assertTrue(db.getLocalError().contains("not in this build"), db.getLocalError());
      db.clearLocalError();
      assertEquals("", db.getLocalError());
      assertFalse(db.useDatabase("", file("g.db")));
      assertFalse(db.insertMonadRange(1, 2));
      assertFalse(db.beginTransaction());
      assertFalse(db.getMin_m(new int[1]));
      assertTrue(db.getLocalError().contains("not in this build"));
      db.delete();
    }
    // None of the refused useDatabase calls may leave the file behind.
    assertFalse(Files.exists(dir.resolve("g.db")));
  }

  @Test
  void errorPathsReportLocalOrBackendErrors() throws Exception {
    EMdFDB db = new EMdFDB(eBackendKind.kSQLite3);
    // A handle with no database opened fails even the initialization query and reports "No
    // database" as its local error.
    assertFalse(db.dbIsInitialized(new boolean[1]));
    assertFalse(db.insertMonadRange(1, 2));
    assertTrue(db.getLocalError().contains("No database"), db.getLocalError());
    db.clearLocalError();

    Files.writeString(dir.resolve("junk.db"), "this is not a database file, only text in it. ".repeat(20));
    // A text file that is not a SQLite database is refused with a back-end message; a directory is
    // refused as well, and neither sets the local error.
    assertFalse(db.useDatabase("", file("junk.db")));
    assertFalse(db.errorMessage().isEmpty());
    assertFalse(db.useDatabase("", dir.toString()));
    assertEquals("", db.getLocalError());

    assertTrue(db.useDatabase("", file("h.db")));
    // A range whose first monad is after its last is refused, as is a negative first monad and a
    // range for an object type, here word, that the fresh database lacks.
    assertFalse(db.insertMonadRange(10, 5));
    assertFalse(db.insertMonadRange(-1, 5));
    assertFalse(db.insertMonadRangeOT("word", 1, 2));
    assertTrue(db.getLocalError().contains("word"), db.getLocalError());
    assertFalse(db.createIndicesOnObjectType("word"));
    assertFalse(db.dropIndicesOnObjectType("word"));
    assertFalse(db.createIndicesOnObjectType("word", "surface", ""));
    // None of the refused inserts changed the stored bounds.
    assertEquals(0, max(db));
    db.delete();
  }
}
