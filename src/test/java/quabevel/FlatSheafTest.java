/*
 * Exercises matched objects and flat sheaves through their Java bindings, with no database behind
 * them. It covers an object with no inner blocks, the grouping of objects into flat straws, and
 * replacing a straw by id. printFlatSheaf runs in a child JVM through NativeOut, because it writes
 * to the native standard output. The test splits that output at the separator, checks the XML half
 * against the DTD printed inline, and parses the JSON half.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class FlatSheafTest {
  static {
    // Loaded before any test builds a native object; without it the first binding call cannot
    // link.
    System.loadLibrary("quabevel");
  }

  /**
   * Makes a bare matched object of the given kind from the enum's native value, so tests need no
   * query to get one.
   */
  private static MatchedObject mo(eMOKind kind) {
    return new MatchedObject(kind.swigValue());
  }

  @Test
  void objectWithoutInnerBlocksLendsTheEmptySheafAndNoFeatures() {
    // Built from another bare object; its sheaf must still be empty, not failed, with zero straws
    // and an iterator whose first next() is null.
    MatchedObject o = new MatchedObject(mo(eMOKind.kMOKID_D));
    Sheaf s = o.getSheaf();
    assertTrue(o.sheafIsEmpty());
    assertFalse(s.isFail());
    assertEquals(0, s.countStraws());
    assertNull(s.const_iterator().next());
    // The object counts itself, so both counts give 1. Lookups with a bad index (0 or -1) or an
    // unknown name give "", 0, null or -1 rather than throwing.
    assertEquals(1, o.countObjects(true));
    assertEquals(1, o.countObjectsFromObjectType("", false));
    assertEquals("", o.getFeatureAsString(0));
    assertEquals(0, o.getFeatureAsLong(-1));
    assertNull(o.getEMdFValue(0));
    assertNull(o.getEMdFValue("surface"));
    assertEquals(-1, o.getEMdFValueIndex("surface"));
  }

  @Test
  void addMOGroupsByObjectTypeAndAddFlatStrawReplacesById() {
    FlatSheaf fs = new FlatSheaf();
    // Objects with no object type name land in the first straw, in the order added, as the
    // iterator shows: D before M.
    assertTrue(fs.addMO(mo(eMOKind.kMOKID_D)));
    FlatStraw word = new FlatStraw("word");
    fs.addFlatStraw(7, word);
    assertTrue(fs.addMO(mo(eMOKind.kMOKID_M)));
    // The object is added to word after word was stored, and the stored straw stays empty, so
    // addFlatStraw keeps its own copy.
    word.addMO(mo(eMOKind.kMOKID_D));
    FlatSheafConstIterator it = fs.const_iterator();
    FlatStrawConstIterator objs = it.next().const_iterator();
    assertTrue(objs.next().isID_D());
    assertTrue(objs.next().isID_M());
    assertNull(objs.next());
    FlatStraw kept = it.current();
    assertEquals("word", kept.getObjectTypeName());
    assertFalse(kept.const_iterator().hasNext());
    // Adding again under id 7 replaces the stored straw instead of adding a third: the second
    // straw now holds the object, and no third straw follows.
    fs.addFlatStraw(7, word);
    it = fs.const_iterator();
    it.next();
    assertTrue(it.next().const_iterator().hasNext());
    assertNull(it.next());
    assertFalse(fs.isFail());
    fs.setIsFail(true);
    assertTrue(fs.isFail());
  }

  /**
   * Runs in the child JVM. System.out is flushed before each native print, so the DOCTYPE text
   * written by hand and the native DTD and XML come out in order. The name "a<b" tests escaping.
   */
  static void printFlatSheaf() {
    FlatSheaf fs = new FlatSheaf();
    fs.addMO(mo(eMOKind.kMOKID_D));
    fs.addFlatStraw(7, new FlatStraw("a<b"));
    fs.setIsFail(true);
    EMdFOutput x = new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKXML, 2);
    System.out.print("<!DOCTYPE flatsheaf [");
    System.out.flush();
    FlatSheaf.printDTD(x);
    System.out.print("]>");
    System.out.flush();
    fs.printXML(x);
    x.newline();
    x.delete();
    System.out.print("\n--\n");
    System.out.flush();
    EMdFOutput j = new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKJSON, 2);
    fs.printJSON(j);
    j.delete();
  }

  @Test
  void printedXMLIsValidAgainstTheDTDAndJSONParses() throws Exception {
    // parts[0] is the DOCTYPE with the XML, and parts[1] is the JSON. validXML throws on any
    // validity error.
    String[] parts = NativeOut.run(FlatSheafTest.class, "printFlatSheaf").split("\n--\n");
    Document doc = NativeOut.validXML(parts[0]);
    assertEquals("true", doc.getDocumentElement().getAttribute("failed"));
    // Two flatstraws: the one opened by addMO, then the one under id 7, whose escaped "<" must
    // read back as "a<b".
    assertEquals(2, doc.getElementsByTagName("flatstraw").getLength());
    assertEquals("a<b", ((org.w3c.dom.Element) doc.getElementsByTagName("flatstraw").item(1)).getAttribute("object_type_name"));
    assertEquals(1, doc.getElementsByTagName("matched_object").getLength());
    JSONValue json = quabevel_2.readAndParseJSONFromString(parts[1], "flat sheaf");
    assertNotNull(json, parts[1]);
    assertTrue(json.getObjectValue("failed").getBoolean());
  }
}
