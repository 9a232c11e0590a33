// Stand-in for the native text database engine, which cannot be had: the PostgreSQL back end,
// a real client of a PostgreSQL server through libpq.
#include "pgemdfdb.h"
#include <libpq-fe.h>
#include "util.h"

namespace {
void quiet(void*, const char*) {}  // NOTICEs (e.g. of DROP ... IF EXISTS) are not printed

// One libpq connection at a time: to the open database, or, with none open, to the maintenance
// database postgres, so that databases can be made and dropped.
class PgConnection : public SQLConnection {
 public:
  PgConnection(const std::string& server, const std::string& user, const std::string& password)
      : m_server(server), m_user(user), m_password(password) {
    connect("");
  }
  ~PgConnection() override {
    if (m_conn) PQfinish(m_conn);
  }
  // Database names are folded to lower case, as PostgreSQL does with unquoted names.
  bool open(const std::string& db_name) override { return connect(toLower(db_name)); }
  void close() override {
    if (!m_db.empty()) connect("");
  }
  bool isOpen() const override { return !m_db.empty(); }
  bool connectionOk() const override { return m_conn != 0; }
  bool createDatabase(const std::string& db_name) override {
    return exec("CREATE DATABASE " + quote(db_name), {}, 0);
  }
  // A database cannot be dropped while connected to it: the open one is closed first.
  bool dropDatabase(const std::string& db_name) override {
    if (toLower(db_name) == m_db) close();
    return exec("DROP DATABASE " + quote(db_name), {}, 0);
  }
  // The '?' marks outside quotes become $1, $2...; every parameter is passed as text.
  bool exec(const std::string& sql, const std::vector<SQLValue>& params, std::vector<SQLRow>* rows) override {
    if (!m_conn) return false;
    std::string q;
    char in_quote = 0;
    int n = 0;
    for (char c : sql) {
      if (in_quote) in_quote = c == in_quote ? 0 : in_quote;
      else if (c == '\'' || c == '"') in_quote = c;
      else if (c == '?') {
        q += "$" + std::to_string(++n);
        continue;
      }
      q += c;
    }
    std::vector<std::string> text;
    for (const SQLValue& v : params) text.push_back(v.is_int ? std::to_string(v.i) : v.s);
    std::vector<const char*> values;
    for (const std::string& s : text) values.push_back(s.c_str());
    PGresult* res = PQexecParams(m_conn, q.c_str(), (int)values.size(), 0, values.data(), 0, 0, 0);
    ExecStatusType st = PQresultStatus(res);
    bool ok = st == PGRES_COMMAND_OK || st == PGRES_TUPLES_OK;
    if (!ok) m_err = trim(PQresultErrorMessage(res));
    // A transaction in which a statement failed ends at COMMIT as a rollback, with no error.
    if (ok && sql == "COMMIT" && std::string(PQcmdStatus(res)) == "ROLLBACK") {
      ok = false;
      m_err = "The transaction was rolled back, since a statement in it failed.";
    }
    for (int r = 0; ok && rows && r < PQntuples(res); ++r) {
      SQLRow row;
      for (int c = 0; c < PQnfields(res); ++c) row.push_back(PQgetvalue(res, r, c));  // NULL gives ""
      rows->push_back(row);
    }
    PQclear(res);
    return ok;
  }
  std::string errorMessage() const override { return m_err; }
  void clearError() override { m_err.clear(); }
  // Run on its own, outside a transaction.
  std::string vacuumSQL(bool bAnalyze) const override { return bAnalyze ? "VACUUM ANALYZE" : "VACUUM"; }

 private:
  static std::string quote(const std::string& name) { return sqlQuoteName(toLower(name), '"'); }
  // Connects to db ("": postgres); a failed attempt keeps the connection there was.
  bool connect(const std::string& db) {
    const char* keys[] = {"host", "user", "password", "dbname", 0};
    const char* values[] = {m_server.c_str(), m_user.c_str(), m_password.c_str(), db.empty() ? "postgres" : db.c_str(), 0};
    PGconn* c = PQconnectdbParams(keys, values, 0);
    if (PQstatus(c) != CONNECTION_OK) {
      m_err = trim(PQerrorMessage(c));
      PQfinish(c);
      return false;
    }
    PQsetNoticeProcessor(c, quiet, 0);
    if (m_conn) PQfinish(m_conn);
    m_conn = c;
    m_db = db;
    return true;
  }
  std::string m_server, m_user, m_password, m_db, m_err;
  PGconn* m_conn = 0;
};
}  // namespace

SQLConnection* newPgConnection(const std::string& server, const std::string& user, const std::string& password) {
  return new PgConnection(server, user, password);
}

PgEMdFDB::PgEMdFDB(const std::string& server, const std::string& database, const std::string& user, const std::string& password)
    : EMdFDB(kPostgreSQL) {
  delete m_pConn;
  m_pConn = newPgConnection(server, user, password);
  if (!database.empty()) useDatabase("", database);
}

PgEMdFDB::~PgEMdFDB() {}
