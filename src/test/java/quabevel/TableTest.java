/*
 * Exercises the native Table through wrappers from the library loaded in the static block. fruit()
 * builds a two-column, three-row table that each test builds afresh, so no test sees another's
 * edits. The tests cover building and iterating rows, prefix search, updating and erasing through
 * iterators, equality and clearing, and the three print formats. For printing, printAll writes
 * native output to standard output with "@@" lines between formats, and the last test splits and
 * parses that output.
 */
package quabevel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class TableTest {
  static {
    System.loadLibrary("quabevel");
  }

  /**
   * Headers come first. Each row then takes one append per column in header order and is closed by
   * newline(), which gives header name (string), n (integer) and rows apple 1, apricot 2, banana
   * 3.
   */
  static Table fruit() {
    Table t = new Table();
    t.appendHeader("name", TableColumnType.kTCString);
    t.appendHeader("n", TableColumnType.kTCInteger);
    for (String[] r : new String[][] {{"apple", "1"}, {"apricot", "2"}, {"banana", "3"}}) {
      t.append(r[0]);
      t.append(r[1]);
      t.newline();
    }
    return t;
  }

  @Test
  void buildsRowsAndGivesEmptyOutOfRange() {
    Table t = fruit();
    // Opens a fourth row that holds a single cell, which the later size() check of 1 relies on.
    t.startNewRow();
    t.append("cherry");
    assertEquals(4, t.size());
    TableIterator it = t.iterator();
    // Columns count from 1. getColumn on the iterator reads the current row without moving, and
    // index 0 or one past the header gives an empty string.
    assertEquals("apple", it.getColumn(1));
    assertEquals("", it.getColumn(0));
    assertEquals("", it.getColumn(3));
    TableRow row = it.next();
    assertEquals("1", row.getColumn(2));
    TableRowIterator ri = row.iterator();
    assertEquals("apple", ri.next());
    assertEquals("1", ri.next());
    // Reading past the row's last cell yields an empty string, yet previous() still steps back to
    // the second cell.
    assertEquals("", ri.next());
    assertEquals("1", ri.previous());
    // next(column) returns that column of the next row and advances, here the apricot row.
    assertEquals("2", it.next(2));
    it.next();
    assertEquals(1, it.next().size());
    assertFalse(it.hasNext());
    // Past the end, next() gives an empty row and next(1) an empty string rather than failing,
    // while previous() still reaches the last row.
    assertEquals(0, it.next().size());
    assertEquals("", it.next(1));
    assertEquals("cherry", it.previous().getColumn(1));
  }

  @Test
  void findGivesTheRowsWithThePrefix() {
    Table t = fruit();
    // Matches rows whose column 1 starts with "ap". The iterator walks the matches in table order,
    // and previous() walks them back.
    TableIterator it = t.find("ap", 1);
    assertEquals("apple", it.next().getColumn(1));
    assertEquals("apricot", it.next().getColumn(1));
    assertFalse(it.hasNext());
    assertEquals("apricot", it.previous().getColumn(1));
    assertEquals("apple", it.previous().getColumn(1));
    // The true argument stops the search at the first match.
    TableIterator one = t.find("ap", 1, true);
    one.next();
    assertFalse(one.hasNext());
    // Both value/column pairs must hold, and only apricot has "ap" in column 1 and "2" in column
    // 2.
    assertEquals("apricot", t.getColumn(t.find("ap", 1, "2", 2), 1));
    assertFalse(t.find("x", 1).hasNext());
    // No matching value and a column beyond the header both give an empty iterator.
    assertFalse(t.find("a", 9).hasNext());
  }

  @Test
  void updateRowAndEraseActOnTheFoundRow() {
    Table t = fruit();
    TableIterator it = t.find("ban", 1);
    // Writes into the row the iterator points at. Column 3 lies past the header, so that write
    // leaves no readable value.
    t.updateRow(it, "30", 2);
    t.updateRow(it, "no", 3);
    assertEquals("30", it.getColumn(2));
    assertEquals("", it.getColumn(3));
    TableIterator all = t.iterator();
    // Erasing at the start of the table leaves the iterator on the following row.
    t.erase(all);
    assertEquals("apricot", all.current().getColumn(1));
    TableIterator ap = t.find("ap", 1);
    // apple is already gone, so this find holds only apricot. Erasing it exhausts the iterator and
    // leaves banana.
    t.erase(ap);
    assertFalse(ap.hasNext());
    assertEquals(1, t.size());
    assertEquals("banana", t.iterator().getColumn(1));
    // Erasing again through the exhausted iterator removes nothing.
    t.erase(ap);
    assertEquals(1, t.size());
  }

  @Test
  void equalsComparesHeaderAndRows() {
    Table t = fruit();
    assertTrue(t.equals(fruit()));
    Table cell = fruit();
    cell.updateRow(cell.iterator(), "pear", 1);
    assertFalse(t.equals(cell));
    // Same names and cell text, but the second column is typed string, so equality must compare
    // column types too.
    Table type = new Table();
    type.appendHeader("name", TableColumnType.kTCString);
    type.appendHeader("n", TableColumnType.kTCString);
    for (TableIterator it = t.iterator(); it.hasNext();) {
      TableRow r = it.next();
      type.append(r.getColumn(1));
      type.append(r.getColumn(2));
      type.newline();
    }
    assertFalse(t.equals(type));
    // The cleared table equals a fresh one, so clear() drops the header as well as the rows.
    t.clear();
    assertEquals(0, t.size());
    assertTrue(t.equals(new Table()));
  }

  static void printAll() {
    Table t = fruit();
    // These cells start a fourth row with XML special characters and a non-ASCII letter, to test
    // escaping and UTF-8 output.
    t.append("a<b&\"c");
    t.append("\u00e9");
    EMdFOutput out = new EMdFOutput(eCharsets.kCSUTF8, quabevelConstants.KSTDOUT, eOutputKind.kOKXML, 2);
    // Java output is flushed before each native print so the text from both writers reaches
    // standard output in order.
    System.out.print("<!DOCTYPE table [\n");
    System.out.flush();
    Table.printDTD(out);
    System.out.print("]>\n");
    System.out.flush();
    t.printXML(out);
    System.out.print("@@\n");
    System.out.flush();
    t.printJSON(out);
    System.out.print("@@\n");
    System.out.flush();
    t.printConsole(out);
    // Releases the native output object once every format is written.
    out.delete();
  }

  @Test
  void printsValidXMLAndParsableJSON() throws Exception {
    String[] parts = NativeOut.run(TableTest.class, "printAll").split("@@\n");
    Document d = NativeOut.validXML(parts[0]);
    // Three fruit rows plus the added row make four trow elements. At two tcolumn elements per
    // row, item 6 is the first cell of the fourth row.
    assertEquals(4, d.getElementsByTagName("trow").getLength());
    assertEquals("a<b&\"c", d.getElementsByTagName("tcolumn").item(6).getTextContent());
    assertEquals("integer", d.getElementsByTagName("ttype").item(1).getTextContent());
    JSONValue j = quabevel_2.readAndParseJSONFromString(parts[1], "table");
    assertNotNull(j);
    assertEquals(eJSONValueKind.kJSONList, j.getObjectValue("rows").getKind());
    // The console form is one header line plus one line per row, with cells joined by " | " and no
    // escaping.
    String[] lines = parts[2].trim().split("\n");
    assertEquals(5, lines.length);
    assertEquals("name (string) | n (integer)", lines[0]);
    assertEquals("a<b&\"c | \u00e9", lines[4]);
  }
}
