// Stand-in for the native text database engine, which cannot be had: the MySQL/MariaDB back end,
// a real client of a MariaDB server through libmariadb.
#include "mysqlemdfdb.h"
#include <mysql.h>
#include <cstring>
#include "util.h"

namespace {
class MySQLConnection : public SQLConnection {
 public:
  // Logs in without choosing a database.
  MySQLConnection(const std::string& server, const std::string& user, const std::string& password) {
    m_my = mysql_init(0);
    mysql_options(m_my, MYSQL_SET_CHARSET_NAME, "utf8mb4");
    m_ok = mysql_real_connect(m_my, server.c_str(), user.c_str(), password.c_str(), 0, 0, 0, 0) != 0;
    if (!m_ok) m_err = mysql_error(m_my);
  }
  ~MySQLConnection() override { mysql_close(m_my); }
  bool open(const std::string& db_name) override {
    if (!m_ok) return false;
    if (mysql_select_db(m_my, db_name.c_str()) != 0) {
      m_err = mysql_error(m_my);
      return false;
    }
    m_db = db_name;
    return true;
  }
  // The session keeps its default database; the handle no longer counts it as open.
  void close() override { m_db.clear(); }
  bool isOpen() const override { return !m_db.empty(); }
  bool connectionOk() const override { return m_ok; }
  bool createDatabase(const std::string& db_name) override {
    return exec("CREATE DATABASE " + sqlQuoteName(db_name, '`'), {}, 0);
  }
  bool dropDatabase(const std::string& db_name) override {
    if (db_name == m_db) close();
    return exec("DROP DATABASE " + sqlQuoteName(db_name, '`'), {}, 0);
  }
  // A prepared statement: integers bound as LONGLONG, text as STRING; every column read as text.
  bool exec(const std::string& sql, const std::vector<SQLValue>& params, std::vector<SQLRow>* rows) override {
    if (!m_ok) return false;
    MYSQL_STMT* st = mysql_stmt_init(m_my);
    bool ok = run(st, sql, params, rows);
    if (!ok) m_err = mysql_stmt_error(st);
    mysql_stmt_close(st);
    return ok;
  }
  std::string errorMessage() const override { return m_err; }
  void clearError() override { m_err.clear(); }
  std::string textType() const override { return "LONGTEXT"; }
  // OPTIMIZE and ANALYZE TABLE need table names, which the connection does not know: the plain
  // reading is FLUSH TABLES, which writes every table out, with or without bAnalyze.
  std::string vacuumSQL(bool) const override { return "FLUSH TABLES"; }
  std::string beginSQL() const override { return "START TRANSACTION"; }

 private:
  static bool run(MYSQL_STMT* st, const std::string& sql, std::vector<SQLValue> params, std::vector<SQLRow>* rows) {
    if (mysql_stmt_prepare(st, sql.c_str(), sql.size()) != 0) return false;
    std::vector<MYSQL_BIND> in(params.size());
    for (size_t i = 0; i < params.size(); ++i) {
      MYSQL_BIND& b = in[i];
      std::memset(&b, 0, sizeof b);
      if (params[i].is_int) {
        b.buffer_type = MYSQL_TYPE_LONGLONG;
        b.buffer = &params[i].i;
      } else {
        b.buffer_type = MYSQL_TYPE_STRING;
        b.buffer = (void*)params[i].s.data();
        b.buffer_length = params[i].s.size();
      }
    }
    if ((!in.empty() && mysql_stmt_bind_param(st, in.data())) || mysql_stmt_execute(st) != 0) return false;
    unsigned n = mysql_stmt_field_count(st);
    if (n == 0) return true;
    // Each column is bound with no buffer to learn its length, then fetched whole.
    std::vector<MYSQL_BIND> out(n);
    std::vector<unsigned long> len(n);
    std::vector<my_bool> null(n);
    for (unsigned c = 0; c < n; ++c) {
      std::memset(&out[c], 0, sizeof out[c]);
      out[c].buffer_type = MYSQL_TYPE_STRING;
      out[c].length = &len[c];
      out[c].is_null = &null[c];
    }
    if (mysql_stmt_bind_result(st, out.data()) != 0) return false;
    int rc;
    while ((rc = mysql_stmt_fetch(st)) == 0 || rc == MYSQL_DATA_TRUNCATED) {
      SQLRow row(n);
      for (unsigned c = 0; c < n; ++c) {
        if (null[c] || len[c] == 0) continue;  // NULL reads as ""
        row[c].resize(len[c]);
        MYSQL_BIND b;
        std::memset(&b, 0, sizeof b);
        b.buffer_type = MYSQL_TYPE_STRING;
        b.buffer = &row[c][0];
        b.buffer_length = len[c];
        if (mysql_stmt_fetch_column(st, &b, c, 0) != 0) return false;
      }
      if (rows) rows->push_back(row);
    }
    return rc == MYSQL_NO_DATA;
  }
  MYSQL* m_my;
  bool m_ok;
  std::string m_db, m_err;
};
}  // namespace

SQLConnection* newMySQLConnection(const std::string& server, const std::string& user, const std::string& password) {
  return new MySQLConnection(server, user, password);
}

MySQLEMdFDB::MySQLEMdFDB(const std::string& server, const std::string& database, const std::string& user, const std::string& password)
    : EMdFDB(kMySQL) {
  delete m_pConn;
  m_pConn = newMySQLConnection(server, user, password);
  if (!database.empty()) useDatabase("", database);
}

MySQLEMdFDB::~MySQLEMdFDB() {}
