// Stand-in for the native text database engine, which cannot be had: the environment a caller
// opens: a database handle, an output and the MQL compiler's environment.
#ifndef QUABEVEL_ENVIRONMENT_H
#define QUABEVEL_ENVIRONMENT_H

#include <istream>
#include <ostream>
#include <string>
#include "emdfdb.h"
#include "mql.h"
#include "output.h"

class EmdrosEnv {
 public:
  // host, user and password are for the PostgreSQL and MySQL back ends (user and password are
  // unused by SQLite 3); initial_db, when not "", is opened at once.
  EmdrosEnv(std::ostream* output_stream, eOutputKind output_kind, eCharsets charset, const std::string& hostname, const std::string& user, const std::string& password, const std::string& initial_db, eBackendKind backend_kind = kSQLite3);
  // The same, writing to standard output.
  EmdrosEnv(eOutputKind output_kind, eCharsets charset, const std::string& hostname, const std::string& user, const std::string& password, const std::string& initial_db, eBackendKind backend_kind = kSQLite3);
  virtual ~EmdrosEnv();
  std::string getBackendName();
  // Runs MQL. The return value is the database's success, bResult the compiler's; with
  // bPrintResult each result is printed, with bReportError each error. A sheaf result goes to
  // pCallback, when given, as it is found.
  bool executeString(const std::string& input, bool& bResult, bool bPrintResult, bool bReportError);
  bool executeString(const std::string& input, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback);
  bool executeFile(const std::string& filename, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback = 0);
  bool executeStream(std::istream& strin, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback = 0);
  // Forgets the last statement and its result.
  void clean();
  bool connectionOk();
  bool vacuum(bool bAnalyze);
  bool getMin_m(monad_m& min_m);
  bool getMax_m(monad_m& max_m);
  bool getAll_m_1(SetOfMonads& som);
  // The label of value in enumeration enum_name; "" when there is none. bDBOK: the lookup ran.
  std::string getEnumConstNameFromValue(long value, const std::string& enum_name, bool& bDBOK);
  bool beginTransaction();
  bool commitTransaction();
  bool abortTransaction();
  // The kind of the last statement's result.
  bool isSheaf();
  bool isFlatSheaf();
  bool isTable();
  // The last statement's result, lent; 0 when there is none or it is of another kind.
  MQLResult* getResult();
  Sheaf* getSheaf();
  FlatSheaf* getFlatSheaf();
  Table* getTable();
  Statement* getStatement();
  std::string getEmdrosVersion();
  // The same, handed over: the caller deletes them, and the environment forgets them.
  MQLResult* takeOverResult();
  Sheaf* takeOverSheaf();
  FlatSheaf* takeOverFlatSheaf();
  Table* takeOverTable();
  Statement* takeOverStatement();
  std::string getDBError();
  std::string getCompilerError();
  int getLastCompilerStage();
  void clearErrors();
  void out(const std::string& str);
  void out(MQLResult* pResult);
  void out(Sheaf* pSheaf);
  void out(FlatSheaf* pFlatSheaf);
  void out(Table* pTable);
  void out(SetOfMonads* pSOM);
  void printXMLDecl();
  void printDTDStart(const std::string& root_element);
  void printDTDEnd();
  void printDTDMQLResult();
  void printDTDTable();
  void printDTDSheaf();
  void printDTDFlatSheaf();
  MQLExecEnv* getMQLEE();
#ifndef SWIG
  EMdFDB* getDB() { return m_pDB; }
  EMdFOutput* getOutput() { return m_pOut; }
 private:
  void init(std::ostream* output_stream, eOutputKind output_kind, eCharsets charset, const std::string& hostname, const std::string& user, const std::string& password, const std::string& initial_db, eBackendKind backend_kind);
  EMdFDB* m_pDB;
  EMdFOutput* m_pOut;
  MQLExecEnv* m_pEE;
#endif
};

#endif
