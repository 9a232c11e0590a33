// Stand-in for the native text database engine, which cannot be had: tables of strings with a
// typed header.
#include "table.h"
#include "util.h"

// What an exhausted iterator hands out: always empty.
static TableRow& emptyRow() {
  static TableRow row;
  row.m_columns.clear();
  return row;
}

TableRowIterator::TableRowIterator(TableRow* pRow) : m_pRow(pRow), m_index(0) {}
TableRowIterator::TableRowIterator() : m_pRow(0), m_index(0) {}
TableRowIterator::TableRowIterator(const TableRowIterator& other) = default;
bool TableRowIterator::hasNext() const { return m_pRow && m_index < m_pRow->m_columns.size(); }
std::string TableRowIterator::next() { return hasNext() ? m_pRow->m_columns[m_index++] : ""; }
std::string TableRowIterator::previous() { return m_pRow && m_index > 0 ? m_pRow->m_columns[--m_index] : ""; }
std::string TableRowIterator::current() const { return hasNext() ? m_pRow->m_columns[m_index] : ""; }
std::string TableRowIterator::getColumn(int column) const { return m_pRow ? m_pRow->getColumn(column) : ""; }

TableRow::TableRow() {}
TableRowIterator TableRow::iterator() { return TableRowIterator(this); }
std::string TableRow::getColumn(int column) const {
  return column >= 1 && (size_t)column <= m_columns.size() ? m_columns[column - 1] : "";
}
size_t TableRow::size() const { return m_columns.size(); }
bool TableRow::equals(const TableRow& row) const { return m_columns == row.m_columns; }

TableIterator::TableIterator() : m_pTable(0), m_only_one(false) {}
TableIterator::TableIterator(Table* pTable) : m_pTable(pTable), m_only_one(false) {
  if (pTable) m_it = pTable->m_rows.begin();
}
TableIterator::TableIterator(const TableIterator& other) = default;

bool TableIterator::covers(std::list<TableRow>::iterator it) const {
  auto matches = [this](const TableRow& r) {
    for (const auto& f : m_filter)
      if (r.getColumn(f.first).compare(0, f.second.size(), f.second) != 0) return false;
    return true;
  };
  if (!matches(*it)) return false;
  if (m_only_one)
    for (auto i = m_pTable->m_rows.begin(); i != it; ++i)
      if (matches(*i)) return false;
  return true;
}

void TableIterator::skip() {
  while (m_it != m_pTable->m_rows.end() && !covers(m_it)) ++m_it;
}

bool TableIterator::hasNext() const { return m_pTable && m_it != m_pTable->m_rows.end(); }

TableRow& TableIterator::next() {
  if (!hasNext()) return emptyRow();
  TableRow& row = *m_it++;
  skip();
  return row;
}

TableRow& TableIterator::previous() {
  if (!m_pTable) return emptyRow();
  for (auto it = m_it; it != m_pTable->m_rows.begin();)
    if (covers(--it)) return *(m_it = it);
  return emptyRow();
}

TableRow& TableIterator::current() { return hasNext() ? *m_it : emptyRow(); }

std::string TableIterator::next(int column) { return next().getColumn(column); }
std::string TableIterator::getColumn(int column) { return current().getColumn(column); }

Table::Table() : m_row_open(false) {}
Table::~Table() {}

void Table::append(const std::string& s) {
  if (!m_row_open) startNewRow();
  m_rows.back().m_columns.push_back(s);
}

void Table::newline() { m_row_open = false; }

void Table::appendHeader(const std::string& header, TableColumnType type, const std::string& type_name) {
  m_header.push_back({header, type, type_name});
}

void Table::updateRow(TableIterator& row, const std::string& what, int ColumnNumber) {
  if (row.hasNext() && ColumnNumber >= 1 && (size_t)ColumnNumber <= row.m_it->m_columns.size())
    row.m_it->m_columns[ColumnNumber - 1] = what;
}

void Table::startNewRow() {
  m_rows.emplace_back();
  m_row_open = true;
}

TableIterator Table::iterator() { return TableIterator(this); }

TableIterator Table::find(const std::string& screener_starts_with, int screener_column_nr, bool only_one) {
  TableIterator it(this);
  it.m_filter.push_back({screener_column_nr, screener_starts_with});
  it.m_only_one = only_one;
  it.skip();
  return it;
}

TableIterator Table::find(const std::string& screener_starts_with, int screener_column_nr, const std::string& screener_starts_with2, int screener_column_nr2, bool only_one) {
  TableIterator it = find(screener_starts_with, screener_column_nr, only_one);
  it.m_filter.push_back({screener_column_nr2, screener_starts_with2});
  it.skip();
  return it;
}

void Table::erase(TableIterator& row) {
  if (!row.hasNext() || row.m_pTable != this) return;
  if (&*row.m_it == &m_rows.back()) m_row_open = false;
  row.m_it = m_rows.erase(row.m_it);
  if (row.m_only_one) row.m_it = m_rows.end();
  row.skip();
}

void Table::clear() {
  m_rows.clear();
  m_header.clear();
  m_row_open = false;
}

std::string Table::getColumn(TableIterator& row, int column) { return row.getColumn(column); }

// The type a column shows: its type name when given, else the kind's name.
static std::string typeName(const Table::Column& c) {
  static const char* names[] = {"string", "integer", "id_d", "monad_m", "bool", "enum",
                                "list_of_integer", "list_of_id_d", "list_of_enum", "set_of_monads"};
  return !c.type_name.empty() ? c.type_name : (c.type >= kTCString && c.type <= kTCSetOfMonads) ? names[c.type] : "";
}

// Columns separated by " | "; the header shows each column as "name (type)".
void Table::printConsole(EMdFOutput* pOut) const {
  std::string line;
  for (const Column& c : m_header) line += (line.empty() ? "" : " | ") + c.name + " (" + typeName(c) + ")";
  if (!m_header.empty()) {
    pOut->out(line);
    pOut->newline();
  }
  for (const TableRow& r : m_rows) {
    line.clear();
    for (size_t i = 0; i < r.m_columns.size(); ++i) line += (i ? " | " : "") + r.m_columns[i];
    pOut->out(line);
    pOut->newline();
  }
}

void Table::printXML(EMdFOutput* pOut) const {
  pOut->out("<table>");
  pOut->increaseIndentLevel();
  pOut->newline();
  pOut->out("<theader>");
  for (const Column& c : m_header)
    pOut->out("<theadercolumn><tcaption>" + xmlEscape(c.name) + "</tcaption><ttype>" + xmlEscape(typeName(c)) + "</ttype></theadercolumn>");
  pOut->out("</theader>");
  for (const TableRow& r : m_rows) {
    pOut->newline();
    pOut->out("<trow>");
    for (const std::string& s : r.m_columns) pOut->out("<tcolumn>" + xmlEscape(s) + "</tcolumn>");
    pOut->out("</trow>");
  }
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out("</table>");
  pOut->newline();
}

void Table::printJSON(EMdFOutput* pOut) const {
  std::string s = "{\"header\":[";
  for (size_t i = 0; i < m_header.size(); ++i)
    s += (i ? ",{\"name\":" : "{\"name\":") + jsonQuote(m_header[i].name) + ",\"type\":" + jsonQuote(typeName(m_header[i])) + "}";
  s += "],\"rows\":[";
  bool first = true;
  for (const TableRow& r : m_rows) {
    s += first ? "[" : ",[";
    first = false;
    for (size_t i = 0; i < r.m_columns.size(); ++i) s += (i ? "," : "") + jsonQuote(r.m_columns[i]);
    s += "]";
  }
  pOut->out(s + "]}");
  pOut->newline();
}

void Table::printDTD(EMdFOutput* pOut) {
  for (const char* d : {"<!ELEMENT table (theader, trow*)>", "<!ELEMENT theader (theadercolumn*)>",
                        "<!ELEMENT theadercolumn (tcaption, ttype)>", "<!ELEMENT tcaption (#PCDATA)>",
                        "<!ELEMENT ttype (#PCDATA)>", "<!ELEMENT trow (tcolumn*)>", "<!ELEMENT tcolumn (#PCDATA)>"}) {
    pOut->out(d);
    pOut->newline();
  }
}

int Table::size() const { return (int)m_rows.size(); }

bool Table::equals(Table& sheet) const {
  if (m_header.size() != sheet.m_header.size() || m_rows.size() != sheet.m_rows.size()) return false;
  for (size_t i = 0; i < m_header.size(); ++i) {
    const Column &a = m_header[i], &b = sheet.m_header[i];
    if (a.name != b.name || a.type != b.type || a.type_name != b.type_name) return false;
  }
  auto it = sheet.m_rows.begin();
  for (const TableRow& r : m_rows)
    if (!r.equals(*it++)) return false;
  return true;
}
