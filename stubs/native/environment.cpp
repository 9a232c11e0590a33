// Stand-in for the native text database engine, which cannot be had: the environment a caller
// opens, owning a database handle, an output and the MQL compiler's environment.
#include "environment.h"
#include <iostream>
#include "mqlparser.h"
#include "mysqlemdfdb.h"
#include "pgemdfdb.h"

EmdrosEnv::EmdrosEnv(std::ostream* output_stream, eOutputKind output_kind, eCharsets charset, const std::string& hostname, const std::string& user, const std::string& password, const std::string& initial_db, eBackendKind backend_kind) {
  init(output_stream, output_kind, charset, hostname, user, password, initial_db, backend_kind);
}

EmdrosEnv::EmdrosEnv(eOutputKind output_kind, eCharsets charset, const std::string& hostname, const std::string& user, const std::string& password, const std::string& initial_db, eBackendKind backend_kind) {
  init(&std::cout, output_kind, charset, hostname, user, password, initial_db, backend_kind);
}

void EmdrosEnv::init(std::ostream* output_stream, eOutputKind output_kind, eCharsets charset, const std::string& hostname, const std::string& user, const std::string& password, const std::string& initial_db, eBackendKind backend_kind) {
  if (backend_kind == kPostgreSQL) {
    m_pDB = new PgEMdFDB(hostname, initial_db, user, password);
  } else if (backend_kind == kMySQL) {
    m_pDB = new MySQLEMdFDB(hostname, initial_db, user, password);
  } else {
    m_pDB = new EMdFDB(backend_kind);
    if (!initial_db.empty()) m_pDB->useDatabase("", initial_db);
  }
  m_pOut = new EMdFOutput(charset, output_stream, output_kind);
  m_pEE = new MQLExecEnv(m_pDB, m_pOut);
}

EmdrosEnv::~EmdrosEnv() {
  delete m_pEE;
  delete m_pDB;
  delete m_pOut;
}

std::string EmdrosEnv::getBackendName() { return m_pDB->getBackendName(); }

bool EmdrosEnv::executeString(const std::string& input, bool& bResult, bool bPrintResult, bool bReportError) {
  return mqlExecuteText(m_pEE, input, false, bResult, bPrintResult, bReportError, 0);
}

bool EmdrosEnv::executeString(const std::string& input, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback) {
  return mqlExecuteText(m_pEE, input, false, bResult, bPrintResult, bReportError, pCallback);
}

bool EmdrosEnv::executeFile(const std::string& filename, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback) {
  return mqlExecuteText(m_pEE, filename, true, bResult, bPrintResult, bReportError, pCallback);
}

bool EmdrosEnv::executeStream(std::istream& strin, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback) {
  return mqlExecuteStream(m_pEE, strin, bResult, bPrintResult, bReportError, pCallback);
}

void EmdrosEnv::clean() { m_pEE->clean(); }
bool EmdrosEnv::connectionOk() { return m_pDB->connectionOk(); }
bool EmdrosEnv::vacuum(bool bAnalyze) { return m_pDB->vacuum(bAnalyze); }
bool EmdrosEnv::getMin_m(monad_m& min_m) { return m_pDB->getMin_m(min_m); }
bool EmdrosEnv::getMax_m(monad_m& max_m) { return m_pDB->getMax_m(max_m); }
bool EmdrosEnv::getAll_m_1(SetOfMonads& som) { return m_pDB->getAll_m_1(som); }

std::string EmdrosEnv::getEnumConstNameFromValue(long value, const std::string& enum_name, bool& bDBOK) {
  EnumInfo e;
  bool exists = false;
  bDBOK = m_pDB->getEnum(enum_name, e, exists);
  return bDBOK && exists ? e.labelOf(value) : "";
}

bool EmdrosEnv::beginTransaction() { return m_pDB->beginTransaction(); }
bool EmdrosEnv::commitTransaction() { return m_pDB->commitTransaction(); }
bool EmdrosEnv::abortTransaction() { return m_pDB->abortTransaction(); }

bool EmdrosEnv::isSheaf() { return getResult() && getResult()->isSheaf(); }
bool EmdrosEnv::isFlatSheaf() { return getResult() && getResult()->isFlatSheaf(); }
bool EmdrosEnv::isTable() { return getResult() && getResult()->isTable(); }

MQLResult* EmdrosEnv::getResult() { return m_pEE->pStatement ? m_pEE->pStatement->getResult() : 0; }
Sheaf* EmdrosEnv::getSheaf() { return getResult() ? getResult()->getSheaf() : 0; }
FlatSheaf* EmdrosEnv::getFlatSheaf() { return getResult() ? getResult()->getFlatSheaf() : 0; }
Table* EmdrosEnv::getTable() { return getResult() ? getResult()->getTable() : 0; }
Statement* EmdrosEnv::getStatement() { return m_pEE->pStatement; }
std::string EmdrosEnv::getEmdrosVersion() { return EMDROS_VERSION; }

MQLResult* EmdrosEnv::takeOverResult() { return m_pEE->pStatement ? m_pEE->pStatement->takeOverResult() : 0; }

// A sheaf or flat sheaf is handed over alone: the result around it is deleted.
Sheaf* EmdrosEnv::takeOverSheaf() {
  if (!isSheaf()) return 0;
  MQLResult* r = takeOverResult();
  Sheaf* s = r->takeOverSheaf();
  delete r;
  return s;
}

FlatSheaf* EmdrosEnv::takeOverFlatSheaf() {
  if (!isFlatSheaf()) return 0;
  MQLResult* r = takeOverResult();
  FlatSheaf* s = r->takeOverFlatSheaf();
  delete r;
  return s;
}

// A table result is itself the table.
Table* EmdrosEnv::takeOverTable() { return isTable() ? takeOverResult() : 0; }

Statement* EmdrosEnv::takeOverStatement() {
  Statement* s = m_pEE->pStatement;
  m_pEE->pStatement = 0;
  return s;
}

std::string EmdrosEnv::getDBError() { return dbErrorText(m_pDB); }
std::string EmdrosEnv::getCompilerError() { return m_pEE->pError->getError(); }
int EmdrosEnv::getLastCompilerStage() { return m_pEE->nCompilerStage; }

void EmdrosEnv::clearErrors() {
  m_pEE->pError->clearError();
  m_pDB->clearErrors();
}

void EmdrosEnv::out(const std::string& str) { m_pOut->out(str); }
void EmdrosEnv::out(MQLResult* pResult) {
  if (pResult) pResult->out(m_pOut);
}

void EmdrosEnv::out(Sheaf* pSheaf) { printInKind(pSheaf, m_pOut); }
void EmdrosEnv::out(FlatSheaf* pFlatSheaf) { printInKind(pFlatSheaf, m_pOut); }
void EmdrosEnv::out(Table* pTable) { printInKind(pTable, m_pOut); }
void EmdrosEnv::out(SetOfMonads* pSOM) { printInKind(pSOM, m_pOut); }

void EmdrosEnv::printXMLDecl() {
  m_pOut->out("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
  m_pOut->newline();
}

void EmdrosEnv::printDTDStart(const std::string& root_element) {
  m_pOut->out("<!DOCTYPE " + root_element + " [");
  m_pOut->newline();
}

void EmdrosEnv::printDTDEnd() {
  m_pOut->out("]>");
  m_pOut->newline();
}

void EmdrosEnv::printDTDMQLResult() { MQLResult::printDTD(m_pOut); }
void EmdrosEnv::printDTDTable() { Table::printDTD(m_pOut); }
void EmdrosEnv::printDTDSheaf() { Sheaf::printDTD(m_pOut); }
void EmdrosEnv::printDTDFlatSheaf() { FlatSheaf::printDTD(m_pOut); }
MQLExecEnv* EmdrosEnv::getMQLEE() { return m_pEE; }
