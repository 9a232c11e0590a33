// Stand-in for the native text database engine, which cannot be had: the SQLite 3 back end,
// where a database is a file.
#include "sqlite3emdfdb.h"
#include <sqlite3.h>
#include <cstdio>

namespace {
class SQLite3Connection : public SQLConnection {
 public:
  ~SQLite3Connection() override { close(); }
  // Opens the file db_name, making it when it does not exist; a file that is not an SQLite
  // database fails here (SQLite itself reads it only at the first statement).
  bool open(const std::string& db_name) override {
    close();
    if (sqlite3_open_v2(db_name.c_str(), &m_db, SQLITE_OPEN_READWRITE | SQLITE_OPEN_CREATE, 0) != SQLITE_OK) m_err = sqlite3_errmsg(m_db);
    else if (exec("SELECT COUNT(*) FROM sqlite_master", {}, 0)) return true;
    close();
    return false;
  }
  void close() override {
    if (m_db) sqlite3_close(m_db);
    m_db = 0;
  }
  bool isOpen() const override { return m_db != 0; }
  bool connectionOk() const override { return true; }
  // An existing file is an existing database; a new one is an empty file.
  bool createDatabase(const std::string& db_name) override {
    if (FILE* f = std::fopen(db_name.c_str(), "r")) {
      std::fclose(f);
      return fail("database file '" + db_name + "' already exists");
    }
    FILE* f = std::fopen(db_name.c_str(), "w");
    if (!f) return fail("cannot create database file '" + db_name + "'");
    std::fclose(f);
    return true;
  }
  bool dropDatabase(const std::string& db_name) override {
    return std::remove(db_name.c_str()) == 0 || fail("cannot delete database file '" + db_name + "'");
  }
  bool exec(const std::string& sql, const std::vector<SQLValue>& params, std::vector<SQLRow>* rows) override {
    if (!m_db) return fail("no database is open");
    sqlite3_stmt* st = 0;
    if (sqlite3_prepare_v2(m_db, sql.c_str(), -1, &st, 0) != SQLITE_OK) return fail(sqlite3_errmsg(m_db));
    for (size_t i = 0; i < params.size(); ++i) {
      if (params[i].is_int) sqlite3_bind_int64(st, (int)i + 1, params[i].i);
      else sqlite3_bind_text(st, (int)i + 1, params[i].s.c_str(), (int)params[i].s.size(), SQLITE_TRANSIENT);
    }
    int rc;
    while ((rc = sqlite3_step(st)) == SQLITE_ROW) {
      if (!rows) continue;
      SQLRow row;
      for (int c = 0, n = sqlite3_column_count(st); c < n; ++c) {
        const unsigned char* t = sqlite3_column_text(st, c);
        row.push_back(t ? (const char*)t : "");
      }
      rows->push_back(row);
    }
    if (rc != SQLITE_DONE) m_err = sqlite3_errmsg(m_db);
    sqlite3_finalize(st);
    return rc == SQLITE_DONE;
  }
  std::string errorMessage() const override { return m_err; }
  void clearError() override { m_err.clear(); }
  // Two statements; EMdFDB::vacuum runs each part between ';'.
  std::string vacuumSQL(bool bAnalyze) const override { return bAnalyze ? "VACUUM; ANALYZE" : "VACUUM"; }

 private:
  bool fail(const std::string& msg) {
    m_err = msg;
    return false;
  }
  sqlite3* m_db = 0;
  std::string m_err;
};
}  // namespace

SQLConnection* newSQLite3Connection() { return new SQLite3Connection(); }

SQLite3EMdFDB::SQLite3EMdFDB(const std::string& filename_database, const std::string&) : EMdFDB(kSQLite3) {
  if (!filename_database.empty()) useDatabase("", filename_database);
}

SQLite3EMdFDB::~SQLite3EMdFDB() {}
