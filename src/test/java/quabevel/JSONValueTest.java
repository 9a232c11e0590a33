/*
 * Exercises the native JSON reader and value type: parsing of nested values of each kind,
 * rejection of malformed text, copy and key replacement, and reading from a file. Every parse goes
 * through readAndParseJSONFromString with a label, and a null return means the input was rejected.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JSONValueTest {
  static {
    System.loadLibrary("quabevel");
  }

  static JSONValue parse(String s) {
    return quabevel_2.readAndParseJSONFromString(s, "test");
  }

  @Test
  void parsesNestedValuesOfEachKind() {
    // -9000000000 lies outside the int range, so getInteger must carry a 64-bit value.
    JSONValue v = parse(" {\"s\": \"a\\\"\\n\\u00e9\", \"p\": \"\\ud83d\\ude00\", \"n\": -9000000000, \"l\": [true, null, []],"
        + " \"o\": {\"f\": false, \"z\": 0}} ");
    assertEquals("a\"\n\u00e9", v.getObjectValue("s").getString());
    // "p" (a surrogate pair) only has to parse: JNI's string conversion takes no 4-byte UTF-8.
    assertEquals(-9000000000L, v.getObjectValue("n").getInteger());
    assertEquals(eJSONValueKind.kJSONList, v.getObjectValue("l").getKind());
    JSONValue o = v.getObjectValue("o");
    assertEquals(eJSONValueKind.kJSONBoolean, o.getObjectValue("f").getKind());
    assertTrue(o.getObjectValue("f").isFalse());
    // isFalse holds for a false boolean and also for the integer 0.
    assertTrue(o.getObjectValue("z").isFalse());
    // A missing key gives null, and hasObjectKey looks only at the top level, so "f" nested in "o"
    // is not found.
    assertNull(o.getObjectValue("s"));
    assertFalse(v.hasObjectKey("f"));
  }

  @Test
  void badInputGivesNull() {
    // Each case must give null: an empty string, trailing comma, missing colon, missing list
    // comma, unclosed string, trailing text, a fraction, a short escape, a lone surrogate, an
    // unknown escape, an integer overflow, a cut-off literal, a bare minus and a non-string key.
    for (String s : new String[] {"", "{\"a\":1,}", "{\"a\" 1}", "[1 2]", "\"abc", "{\"a\":1} x", "1.5", "\"\\u12\"",
        "\"\\ud800\"", "\"\\q\"", "99999999999999999999", "nul", "-", "{1:2}"}) {
      assertNull(parse(s), s);
    }
  }

  @Test
  void copiesOwnTheirChildrenAndKeysAreReplaced() {
    JSONValue o = new JSONValue(eJSONValueKind.kJSONObject);
    o.addKeyValue("a", new JSONValue(1L));
    // The copy is deep: changes to c leave o untouched, and c keeps its children after o is
    // deleted.
    JSONValue c = new JSONValue(o);
    c.addKeyValue("a", new JSONValue(true));
    c.addKeyValue("b", new JSONValue());
    assertEquals(1L, o.getObjectValue("a").getInteger());
    assertFalse(o.hasObjectKey("b"));
    assertTrue(c.getObjectValue("a").getBoolean());
    o.delete();
    assertTrue(c.hasObjectKey("b"));
    // Replacing a key with a value read from c itself, or adding c under its own key, must keep
    // the values intact; the nested "c" still holds "a" as true.
    c.addKeyValue("b", c.getObjectValue("a"));
    c.addKeyValue("a", c.getObjectValue("a"));
    c.addKeyValue("c", c);
    assertTrue(c.getObjectValue("a").getBoolean() && c.getObjectValue("b").getBoolean());
    assertTrue(c.getObjectValue("c").getObjectValue("a").getBoolean());
    // An empty list is not false, but an empty string is.
    assertFalse(new JSONValue(eJSONValueKind.kJSONList).isFalse());
    assertTrue(new JSONValue(eJSONValueKind.kJSONString).isFalse());
  }

  @Test
  void readsAFile(@TempDir Path dir) throws Exception {
    Path f = dir.resolve("a.json");
    Files.writeString(f, "[{\"k\": \"v\"}]\n");
    assertEquals(eJSONValueKind.kJSONList, quabevel_2.readAndParseJSONFromFile(f.toString(), "list").getKind());
    // A missing file gives null rather than an exception.
    assertNull(quabevel_2.readAndParseJSONFromFile(dir.resolve("missing").toString(), "missing"));
  }
}
