// Stand-in for the native text database engine, which cannot be had: the MySQL/MariaDB back end,
// a real client of a MariaDB server through libmariadb.
#ifndef QUABEVEL_MYSQLEMDFDB_H
#define QUABEVEL_MYSQLEMDFDB_H

#include "emdfdb.h"

class MySQLEMdFDB : public EMdFDB {
 public:
  // Logs in to the server on host server (default port) as user, and opens database when it is
  // not "".
  MySQLEMdFDB(const std::string& server, const std::string& database, const std::string& user, const std::string& password);
  virtual ~MySQLEMdFDB();
};

#ifndef SWIG
SQLConnection* newMySQLConnection(const std::string& server, const std::string& user, const std::string& password);
#endif

#endif
