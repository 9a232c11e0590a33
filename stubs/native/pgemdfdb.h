// Stand-in for the native text database engine, which cannot be had: the PostgreSQL back end,
// a real client of a PostgreSQL server through libpq.
#ifndef QUABEVEL_PGEMDFDB_H
#define QUABEVEL_PGEMDFDB_H

#include "emdfdb.h"

class PgEMdFDB : public EMdFDB {
 public:
  // Logs in to the server on host server (default port) as user, and opens database when it is
  // not "".
  PgEMdFDB(const std::string& server, const std::string& database, const std::string& user, const std::string& password);
  virtual ~PgEMdFDB();
};

#ifndef SWIG
SQLConnection* newPgConnection(const std::string& server, const std::string& user, const std::string& password);
#endif

#endif
