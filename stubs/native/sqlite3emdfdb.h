// Stand-in for the native text database engine, which cannot be had: the SQLite 3 back end,
// where a database is a file.
#ifndef QUABEVEL_SQLITE3EMDFDB_H
#define QUABEVEL_SQLITE3EMDFDB_H

#include "emdfdb.h"

class SQLite3EMdFDB : public EMdFDB {
 public:
  // Opens the database file filename_database (none when ""); directories_file is unused.
  SQLite3EMdFDB(const std::string& filename_database, const std::string& directories_file);
  virtual ~SQLite3EMdFDB();
};

#ifndef SWIG
SQLConnection* newSQLite3Connection();
#endif

#endif
