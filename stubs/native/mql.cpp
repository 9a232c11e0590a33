// Stand-in for the native text database engine, which cannot be had: the MQL compiler seen from
// its callers: errors, the execution environment, results, callbacks, MAX RANGE and the driver
// that runs MQL statement by statement.
#include "mql.h"
#include <algorithm>
#include <chrono>
#include <fstream>
#include <sstream>
#include "mqlparser.h"
#include "util.h"

// ---------------------------------------------------------------- errors and environment

MQLError::MQLError() {}
MQLError::~MQLError() {}
void MQLError::clearError() { m_error.clear(); }
std::string MQLError::getError() { return m_error; }
void MQLError::appendError(const std::string& msg) { m_error += (m_error.empty() ? "" : "\n") + msg; }

MQLExecEnv::MQLExecEnv(EMdFDB* new_pDB, EMdFOutput* new_pOut)
    : m_bContinueExecution(true), pCallback(0), pStatement(0), pDB(new_pDB), pOut(new_pOut), pError(new MQLError()), nCompilerStage(COMPILER_STAGE_NONE) {}

MQLExecEnv::~MQLExecEnv() {
  delete pStatement;
  delete pError;
}

void MQLExecEnv::clean() {
  delete pStatement;
  pStatement = 0;
  pError->clearError();
  nCompilerStage = COMPILER_STAGE_NONE;
}

// ---------------------------------------------------------------- statements

Statement::Statement(MQLExecEnv* execEnv) : m_pEE(execEnv), m_result(0) {}
Statement::~Statement() { delete m_result; }
MQLResult* Statement::getResult() { return m_result; }
bool Statement::weed(bool&) { return true; }
bool Statement::symbol(bool&) { return true; }
bool Statement::type(bool&) { return true; }
bool Statement::monads(bool&) { return true; }
bool Statement::exec() { return true; }

MQLResult* Statement::takeOverResult() {
  MQLResult* r = m_result;
  m_result = 0;
  return r;
}

// ---------------------------------------------------------------- results

MQLResult::MQLResult() : m_pSheaf(0), m_pFlatSheaf(0) {}
MQLResult::MQLResult(Sheaf* pSheaf) : m_pSheaf(pSheaf), m_pFlatSheaf(0) {}
MQLResult::MQLResult(FlatSheaf* pFlatSheaf) : m_pSheaf(0), m_pFlatSheaf(pFlatSheaf) {}

MQLResult::~MQLResult() {
  delete m_pSheaf;
  delete m_pFlatSheaf;
}

bool MQLResult::isSheaf() const { return m_pSheaf != 0; }
bool MQLResult::isFlatSheaf() const { return m_pFlatSheaf != 0; }
bool MQLResult::isTable() const { return !m_pSheaf && !m_pFlatSheaf; }
Sheaf* MQLResult::getSheaf() { return m_pSheaf; }
FlatSheaf* MQLResult::getFlatSheaf() { return m_pFlatSheaf; }
Table* MQLResult::getTable() { return isTable() ? this : 0; }

Sheaf* MQLResult::takeOverSheaf() {
  Sheaf* s = m_pSheaf;
  m_pSheaf = 0;
  return s;
}

FlatSheaf* MQLResult::takeOverFlatSheaf() {
  FlatSheaf* s = m_pFlatSheaf;
  m_pFlatSheaf = 0;
  return s;
}

// XML: the result inside <mql_result>; console and JSON: the result alone.
void MQLResult::out(EMdFOutput* pOut) const {
  if (!pOut) return;
  if (pOut->isXML()) {
    pOut->out("<mql_result>");
    pOut->increaseIndentLevel();
    pOut->newline();
  }
  if (m_pSheaf) printInKind(m_pSheaf, pOut);
  else if (m_pFlatSheaf) printInKind(m_pFlatSheaf, pOut);
  else printInKind((const Table*)this, pOut);
  if (!isTable() && !pOut->isXML() && !pOut->isJSON()) pOut->newline();  // ends its line, as a table does
  if (pOut->isXML()) {
    pOut->decreaseIndentLevel();
    pOut->newline();
    pOut->out("</mql_result>");
  }
}

void MQLResult::printDTD(EMdFOutput* pOut) {
  pOut->out("<!ELEMENT mql_results (mql_result|error)*>");
  pOut->newline();
  pOut->out("<!ELEMENT mql_result (table|sheaf|flatsheaf)>");
  pOut->newline();
  pOut->out("<!ELEMENT error (#PCDATA)>");
  pOut->newline();
  pOut->out("<!ATTLIST error kind (compiler|database) #REQUIRED stage CDATA #REQUIRED>");
  pOut->newline();
  Table::printDTD(pOut);
  FlatSheaf::printDTD(pOut);  // declares the sheaf's elements too
}

// Adds the retrievable objects of s and of its inner sheaves, without their inner sheaves.
static void addObjects(FlatSheaf* fs, const Sheaf& s) {
  for (const Straw& straw : s.m_list.m_straws) {
    for (const MatchedObject& mo : straw.m_objects) {
      if (mo.isID_D() && mo.getRetrieve()) {
        MatchedObject flat(mo);
        delete flat.m_pSheaf;
        flat.m_pSheaf = 0;
        fs->addMO(&flat);
      }
      if (mo.m_pSheaf) addObjects(fs, *mo.m_pSheaf);
    }
  }
}

// Each object once, by first monad then id_d, as GET OBJECTS HAVING MONADS gives them.
static void takeFlat(Sheaf*& pSheaf, FlatSheaf*& pFlat, FlatSheaf* fs) {
  addObjects(fs, *pSheaf);
  for (auto& st : fs->m_straws) {
    auto& v = st.second->m_objects;
    auto key = [](const MatchedObject& m) { return std::make_pair(m.m_monads.first(), m.m_id_d); };
    std::sort(v.begin(), v.end(), [&](const MatchedObject& a, const MatchedObject& b) { return key(a) < key(b); });
    v.erase(std::unique(v.begin(), v.end(), [](const MatchedObject& a, const MatchedObject& b) { return a.m_id_d == b.m_id_d; }), v.end());
  }
  fs->setIsFail(pSheaf->isFail());
  delete pSheaf;
  pSheaf = 0;
  pFlat = fs;
}

bool MQLResult::flatten() {
  if (!m_pSheaf) return false;
  takeFlat(m_pSheaf, m_pFlatSheaf, new FlatSheaf());
  return true;
}

bool MQLResult::flatten(StringList* pObjectTypeNames, EMdFDB* pDB) {
  if (!m_pSheaf || !pObjectTypeNames || !pDB) return false;
  std::vector<std::pair<long, std::string> > types;
  for (const std::string& name : pObjectTypeNames->items()) {
    ObjectTypeInfo ot;
    bool exists = false;
    if (!pDB->getObjectType(name, ot, exists) || !exists) return false;
    types.push_back({ot.id, ot.name});
  }
  takeFlat(m_pSheaf, m_pFlatSheaf, new FlatSheaf(types));
  return true;
}

// ---------------------------------------------------------------- callbacks

MQLResultCallback::MQLResultCallback() {}
MQLResultCallback::~MQLResultCallback() {}
bool MQLResultCallback::startSheaf(bool&) { return true; }
void MQLResultCallback::endSheaf(bool) {}
bool MQLResultCallback::nextLOS(const ListOfStraws*) { return true; }
bool MQLResultCallback::useResultAfterwards() { return true; }
void MQLResultCallback::clean() {}

MQLResultCallbackOutput::MQLResultCallbackOutput(MQLExecEnv* pEE, bool useResultAfterwards)
    : m_pEE(pEE), m_bUseResultAfterwards(useResultAfterwards), m_bFirst(true) {}
MQLResultCallbackOutput::~MQLResultCallbackOutput() {}

// The sheaf comes out as Sheaf's own printing gives it: its start, the straws of each list of
// straws in turn, its end.
bool MQLResultCallbackOutput::startSheaf(bool&) {
  EMdFOutput* o = m_pEE->pOut;
  m_bFirst = true;
  if (o->isXML()) {
    Sheaf::printSheafStartXML(o);
  } else if (o->isJSON()) {
    Sheaf::printSheafStartJSON(o, false);
  } else {
    Sheaf::printSheafStartConsole(o);
    ListOfStraws::printLOSStartConsole(o);
  }
  return true;
}

bool MQLResultCallbackOutput::nextLOS(const ListOfStraws* pLOS) {
  EMdFOutput* o = m_pEE->pOut;
  if (!pLOS || pLOS->isEmpty()) return true;
  if (o->isXML()) {
    pLOS->printXML(o);
  } else if (o->isJSON()) {
    if (!m_bFirst) o->out(",");
    pLOS->printJSON(o);
  } else {
    pLOS->printConsole(o, false);
  }
  m_bFirst = false;
  return true;
}

void MQLResultCallbackOutput::endSheaf(bool) {
  EMdFOutput* o = m_pEE->pOut;
  if (o->isXML()) Sheaf::printSheafEndXML(o);
  else if (o->isJSON()) Sheaf::printSheafEndJSON(o, false);
  else {
    ListOfStraws::printLOSEndConsole(o);
    o->newline();  // ends its line, as a printed sheaf does
  }
}

bool MQLResultCallbackOutput::useResultAfterwards() { return m_bUseResultAfterwards; }
void MQLResultCallbackOutput::clean() { m_bFirst = true; }

// ---------------------------------------------------------------- MAX RANGE

MaxRange::MaxRange(long maxrange) : m_max_range(maxrange), m_bFromFeature(false) {}

MaxRange::MaxRange(std::string* startString, std::string* rangeString)
    : m_max_range(0), m_object_type(startString ? *startString : ""), m_feature(rangeString ? *rangeString : ""), m_bFromFeature(true) {}

MaxRange::~MaxRange() {}

static const MQLPos here{0, 0, "MAX RANGE"};
long MaxRange::getMaxRange() const { return m_max_range; }

void MaxRange::weed(MQLExecEnv* pEE, bool& bResult) {
  bResult = true;
  if (!m_bFromFeature && m_max_range <= 0) mqlFail(pEE, here, std::to_string(m_max_range) + " is not positive", bResult);
}

bool MaxRange::lookUp(MQLExecEnv* pEE, FeatureInfo& f, bool& bResult) {
  bResult = true;
  if (!m_bFromFeature) return true;
  ObjectTypeInfo ot;
  if (!symbolObjectType(pEE, m_object_type, here, ot, bResult)) return false;
  if (bResult) symbolFeature(pEE, ot, m_feature, here, true, f, bResult);
  return true;
}

bool MaxRange::symbol(MQLExecEnv* pEE, bool& bResult) {
  FeatureInfo f;
  return lookUp(pEE, f, bResult);
}

bool MaxRange::type(MQLExecEnv* pEE, bool& bResult) {
  FeatureInfo f;
  if (!lookUp(pEE, f, bResult)) return false;
  if (bResult && m_bFromFeature && f.baseType() != FEATURE_TYPE_INTEGER && f.baseType() != FEATURE_TYPE_ID_D)
    mqlFail(pEE, here, "feature " + m_feature + " is " + featureTypeName(f) + ", not a number", bResult);
  return true;
}

bool MaxRange::monads(MQLExecEnv* pEE, bool& bResult) {
  bResult = true;
  if (!m_bFromFeature) return true;
  ObjectTypeInfo ot;
  bool exists = false;
  std::vector<ObjectData> objs;
  if (!pEE->pDB->getObjectType(m_object_type, ot, exists)) return false;
  if (exists && !pEE->pDB->getObjects(ot, 0, {m_feature}, objs)) return false;
  m_max_range = 0;
  for (auto& o : objs) {
    const EMdFValue& v = o.values.at(0);
    m_max_range = std::max(m_max_range, v.getKind() == kEVID_D ? v.getID_D() : v.getInt());
  }
  return true;
}

bool MaxRange::exec(MQLExecEnv*) { return true; }

// ---------------------------------------------------------------- the driver

static const char* stageName(int stage) {
  static const char* names[] = {"none", "parse", "weed", "symbol", "type", "monads", "exec"};
  return stage >= 0 && stage <= COMPILER_STAGE_EXEC ? names[stage] : "none";
}

// Passes the statement through weed, symbol, type, monads and exec; the database's success.
static bool runStages(MQLExecEnv* pEE, Statement* st, bool& bResult) {
  typedef bool (Statement::*Stage)(bool&);
  static const Stage stages[] = {&Statement::weed, &Statement::symbol, &Statement::type, &Statement::monads};
  for (int i = 0; i < 4; ++i) {
    pEE->nCompilerStage = COMPILER_STAGE_WEED + i;
    if (!(st->*stages[i])(bResult)) return false;
    if (!bResult) return true;
  }
  pEE->nCompilerStage = COMPILER_STAGE_EXEC;
  return st->exec();
}

static void reportError(MQLExecEnv* pEE, bool database, bool first) {
  EMdFOutput* o = pEE->pOut;
  std::string kind = database ? "database" : "compiler", stage = stageName(pEE->nCompilerStage);
  std::string msg = database ? dbErrorText(pEE->pDB) : pEE->pError->getError();
  if (o->isXML()) {
    o->newline();
    o->out("<error kind=\"" + kind + "\" stage=\"" + stage + "\">" + xmlEscape(msg) + "</error>");
  } else if (o->isJSON()) {
    o->out(std::string(first ? "" : ",") + "{\"error\":{\"kind\":" + jsonQuote(kind) + ",\"stage\":" + jsonQuote(stage) + ",\"message\":" + jsonQuote(msg) + "}}");
  } else {
    o->out((database ? "Database error" : "Compiler error") + std::string(" in the ") + stage + " stage: " + msg);
    o->newline();
  }
}

// Runs text statement by statement; loadError, when not "", is reported instead. pBreak, when
// given, is read before each statement; bProfile prints each statement's time (bCSV: as CSV).
static bool runText(MQLExecEnv* pEE, const std::string& text, const std::string& loadError, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback, const bool* pBreak = 0, bool bProfile = false, bool bCSV = false) {
  bResult = true;
  pEE->pError->clearError();
  if (!pEE->pDB) {
    pEE->pError->appendError("the environment has no database handle");
    bResult = false;
    return false;
  }
  pEE->pDB->clearErrors();
  MQLResultCallback* oldCallback = pEE->pCallback;
  if (pCallback) pEE->pCallback = pCallback;
  EMdFOutput* o = pEE->pOut;
  bool wrap = o && (bPrintResult || bReportError) && o->getOutputKind() != kOKConsole, first = true, bDB = true;
  if (wrap) {
    o->out(o->isXML() ? "<mql_results>" : "{\"mql_results\":[");
    o->increaseIndentLevel();
  }
  if (!loadError.empty()) {
    pEE->nCompilerStage = COMPILER_STAGE_NONE;
    pEE->pError->appendError(loadError);
    bResult = false;
  }
  Parser p(text);
  for (int n = 1; bResult && bDB && pEE->m_bContinueExecution && !(pBreak && *pBreak); ++n) {
    auto start = std::chrono::steady_clock::now();
    try {
      if (p.atEnd()) break;
      delete pEE->pStatement;
      pEE->pStatement = 0;
      pEE->nCompilerStage = COMPILER_STAGE_PARSE;
      std::unique_ptr<Statement> st(parseStatement(p, pEE));
      p.expectKeyword("GO");
      pEE->pStatement = st.release();
      bDB = runStages(pEE, pEE->pStatement, bResult);
    } catch (MQLParseError& e) {
      pEE->nCompilerStage = COMPILER_STAGE_PARSE;
      pEE->pError->appendError(e.msg);
      bResult = false;
    } catch (std::exception& e) {
      pEE->pError->appendError(e.what());
      bResult = false;
    }
    MQLResult* r = pEE->pStatement ? pEE->pStatement->getResult() : 0;
    if (bDB && bResult && bPrintResult && o && r) {
      if (o->isJSON() && !first) o->out(",");
      if (o->isXML()) o->newline();
      r->out(o);
      first = false;
    }
    if (bProfile && o) {
      double secs = std::chrono::duration<double>(std::chrono::steady_clock::now() - start).count();
      o->out(bCSV ? std::to_string(n) + "," + std::to_string(secs) : "statement " + std::to_string(n) + ": " + std::to_string(secs) + " s");
      o->newline();
    }
  }
  if (bReportError && o && (!bResult || !bDB)) reportError(pEE, !bDB, first);
  if (wrap) {
    o->decreaseIndentLevel();
    if (o->isXML()) o->newline();
    o->out(o->isXML() ? "</mql_results>" : "]}");
    o->newline();
  }
  pEE->pCallback = oldCallback;
  return bDB;
}

bool mqlExecuteStream(MQLExecEnv* pEE, std::istream& strin, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback) {
  std::ostringstream text;
  text << strin.rdbuf();
  return runText(pEE, text.str(), "", bResult, bPrintResult, bReportError, pCallback);
}

// A file that cannot be read is reported as its load error.
bool mqlExecuteText(MQLExecEnv* pEE, const std::string& text, bool bFile, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback, const bool* pBreak, bool bProfile, bool bCSV) {
  if (!bFile) return runText(pEE, text, "", bResult, bPrintResult, bReportError, pCallback, pBreak, bProfile, bCSV);
  std::ifstream in(text);
  std::ostringstream file;
  if (in) file << in.rdbuf();
  return runText(pEE, file.str(), in ? "" : "cannot open MQL file " + text, bResult, bPrintResult, bReportError, pCallback, pBreak, bProfile, bCSV);
}

bool mqlExecuteString(MQLExecEnv* pEE, const std::string& querystr, bool& signal_to_break, bool profile_result, bool timing_as_csv, MQLResultCallback* pCallback) {
  bool bResult = true;
  return mqlExecuteText(pEE, querystr, false, bResult, false, false, pCallback, &signal_to_break, profile_result, timing_as_csv) && bResult;
}

bool mqlExecuteFile(MQLExecEnv* pEE, const std::string& file_name, bool& signal_to_break, bool profile_result, bool timing_as_csv, MQLResultCallback* pCallback) {
  bool bResult = true;
  return mqlExecuteText(pEE, file_name, true, bResult, false, false, pCallback, &signal_to_break, profile_result, timing_as_csv) && bResult;
}
