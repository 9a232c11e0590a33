// Stand-in for the native text database engine, which cannot be had: tables of strings with a
// typed header. Columns are numbered from 1 everywhere; a column or row out of range gives "".
#ifndef QUABEVEL_TABLE_H
#define QUABEVEL_TABLE_H

#include <list>
#include <string>
#include <utility>
#include <vector>
#include "output.h"

enum TableColumnType {
  kTCString, kTCInteger, kTCID_D, kTCMonad_m, kTCBool, kTCEnum, kTCListOfInteger, kTCListOfID_D,
  kTCListOfEnum, kTCSetOfMonads
};

class TableRow;

// Walks the columns of a row; next() gives the current column and moves on.
class TableRowIterator {
 public:
  TableRowIterator(TableRow* pRow);
  TableRowIterator();
  TableRowIterator(const TableRowIterator& other);
  bool hasNext() const;
  std::string next();
  std::string previous();
  std::string current() const;
  // Column number column of the row, not moving.
  std::string getColumn(int column) const;
#ifndef SWIG
 private:
  TableRow* m_pRow;
  size_t m_index;
#endif
};

class TableRow {
 public:
  TableRow();
  TableRowIterator iterator();
  std::string getColumn(int column) const;
  size_t size() const;
  bool equals(const TableRow& row) const;
#ifndef SWIG
  std::vector<std::string> m_columns;
#endif
};

class Table;

// Walks the rows of a table; next() gives the current row and moves on.
class TableIterator {
 public:
  TableIterator();
  TableIterator(Table* pTable);
  TableIterator(const TableIterator& other);
  bool hasNext() const;
  TableRow& next();
  TableRow& previous();
  TableRow& current();
  // The given column of the current row; then moves on.
  std::string next(int column);
  std::string getColumn(int column);
#ifndef SWIG
  std::list<TableRow>::iterator m_it;
 private:
  // The rows covered: those whose column (first) starts with the text (second); with
  // m_only_one, the first such row alone.
  bool covers(std::list<TableRow>::iterator it) const;
  void skip();
  Table* m_pTable;
  std::vector<std::pair<int, std::string> > m_filter;
  bool m_only_one;
  friend class Table;
#endif
};

class Table {
 public:
  Table();
  virtual ~Table();
  // Adds a column to the row being built.
  void append(const std::string& s);
  // Ends the row being built; without one it does nothing.
  void newline();
  // type_name, when given, is the type shown in print (e.g. an enumeration's name).
  void appendHeader(const std::string& header, TableColumnType type, const std::string& type_name = "");
  // Sets column ColumnNumber of the iterator's current row; out of range it does nothing.
  void updateRow(TableIterator& row, const std::string& what, int ColumnNumber);
  void startNewRow();
  TableIterator iterator();
  // An iterator over the rows whose column starts with screener_starts_with (and, in the
  // longer forms, whose second column starts with the second text); with only_one, over the
  // first such row alone.
  TableIterator find(const std::string& screener_starts_with, int screener_column_nr, bool only_one = false);
  TableIterator find(const std::string& screener_starts_with, int screener_column_nr, const std::string& screener_starts_with2, int screener_column_nr2, bool only_one = false);
  // Removes the iterator's current row; the iterator moves to the next row it covers.
  void erase(TableIterator& row);
  // Removes the rows and the header.
  void clear();
  std::string getColumn(TableIterator& row, int column);
  void printConsole(EMdFOutput* pOut) const;
  void printXML(EMdFOutput* pOut) const;
  void printJSON(EMdFOutput* pOut) const;
  static void printDTD(EMdFOutput* pOut);
  int size() const;
  bool equals(Table& sheet) const;
#ifndef SWIG
  struct Column { std::string name; TableColumnType type; std::string type_name; };
  std::vector<Column> m_header;
  std::list<TableRow> m_rows;
 private:
  bool m_row_open;
#endif
};

#endif
