// Stand-in for the native text database engine, which cannot be had: the MQL compiler as seen
// from its callers: the execution environment, statements, results, errors and callbacks.
#ifndef QUABEVEL_MQL_H
#define QUABEVEL_MQL_H

#include <istream>
#include <string>
#include "defines.h"
#include "emdfdb.h"
#include "lists.h"
#include "output.h"
#include "sheaf.h"
#include "table.h"

class MQLError {
 public:
  MQLError();
  virtual ~MQLError();
  void clearError();
  std::string getError();
#ifndef SWIG
  // Adds a line to the error.
  void appendError(const std::string& msg);
 private:
  std::string m_error;
#endif
};

class MQLResultCallback;
class Statement;

class MQLExecEnv {
 public:
  // Set false to stop between statements.
  bool m_bContinueExecution;
  MQLResultCallback* pCallback;
  Statement* pStatement;
  // The empty sheaf that matched objects without inner blocks lend; shared by every environment.
  static Sheaf* m_EmptySheaf;
  EMdFDB* pDB;
  EMdFOutput* pOut;
  MQLError* pError;
  MQLExecEnv(EMdFDB* new_pDB, EMdFOutput* new_pOut);
  virtual ~MQLExecEnv();
  // The stage the last statement reached (COMPILER_STAGE_*).
  int nCompilerStage;
  // Forgets the last statement and its result, and the error.
  void clean();
};

class MQLResult : public Table {
 public:
  virtual ~MQLResult();
  bool isSheaf() const;
  bool isFlatSheaf() const;
  bool isTable() const;
  // Lent; 0 when the result is of another kind.
  Sheaf* getSheaf();
  FlatSheaf* getFlatSheaf();
  // This result itself when it is a table, else 0.
  Table* getTable();
  // Prints the result in pOut's kind of output.
  void out(EMdFOutput* pOut) const;
  static void printDTD(EMdFOutput* pOut);
  // Turns a sheaf result into a flat sheaf of every object type in it; false for other kinds.
  bool flatten();
  // The same, keeping only the object types in pObjectTypeNames, each with a straw; pDB gives
  // their ids. An unknown object type gives false.
  bool flatten(StringList* pObjectTypeNames, EMdFDB* pDB);
  // An empty table result.
  MQLResult();
#ifndef SWIG
  // A result that takes the sheaf or flat sheaf over.
  MQLResult(Sheaf* pSheaf);
  MQLResult(FlatSheaf* pFlatSheaf);
  Sheaf* takeOverSheaf();
  FlatSheaf* takeOverFlatSheaf();
 private:
  Sheaf* m_pSheaf;
  FlatSheaf* m_pFlatSheaf;
#endif
};

// The base callback: takes sheaves as they are found, does nothing and keeps going.
class MQLResultCallback {
 public:
  MQLResultCallback();
  virtual ~MQLResultCallback();
  // Called before the first straw; false stops the query. caching_desired is left as it is.
  virtual bool startSheaf(bool& caching_desired);
  virtual void endSheaf(bool caching);
  // Called with the straws of each outermost match; false stops the query.
  virtual bool nextLOS(const ListOfStraws* pLOS);
  // Whether the statement keeps the sheaf as its result too.
  virtual bool useResultAfterwards();
  virtual void clean();
};

// Prints the sheaf to its environment's output as it is found.
class MQLResultCallbackOutput : public MQLResultCallback {
 public:
  MQLResultCallbackOutput(MQLExecEnv* pEE, bool useResultAfterwards);
  virtual ~MQLResultCallbackOutput();
  virtual bool startSheaf(bool& caching_desired);
  virtual void endSheaf(bool caching);
  virtual bool nextLOS(const ListOfStraws* pLOS);
  virtual bool useResultAfterwards();
  virtual void clean();
#ifndef SWIG
 private:
  MQLExecEnv* m_pEE;
  bool m_bUseResultAfterwards;
  bool m_bFirst;
#endif
};

// A statement of MQL; this base class does nothing and has no result.
class Statement {
 public:
  Statement(MQLExecEnv* execEnv);
  virtual ~Statement();
  // The result, lent; 0 before execution or for a statement without one.
  MQLResult* getResult();
#ifndef SWIG
  // The stages; each returns false on a database error, and sets bResult false when the
  // statement is wrong, with the reason in the environment's error.
  virtual bool weed(bool& bResult);
  virtual bool symbol(bool& bResult);
  virtual bool type(bool& bResult);
  virtual bool monads(bool& bResult);
  virtual bool exec();
  MQLResult* takeOverResult();
 protected:
  MQLExecEnv* m_pEE;
  MQLResult* m_result;
#endif
};

// The MAX RANGE of a query: no straw spans more monads than this.
class MaxRange {
 public:
  MaxRange(long maxrange);
  // MAX RANGE FEATURE: the largest value of feature *rangeString (a computed feature such as
  // monad_count, or an integer feature) among the objects of type *startString; null is "".
  MaxRange(std::string* startString, std::string* rangeString);
  virtual ~MaxRange();
  long getMaxRange() const;
  // In each stage bResult says whether the clause is right, with the reason in the error:
  // weed: a given number is positive;
  void weed(MQLExecEnv* pEE, bool& bResult);
  // symbol: the object type and the feature exist;
  bool symbol(MQLExecEnv* pEE, bool& bResult);
  // type: the feature is a number;
  bool type(MQLExecEnv* pEE, bool& bResult);
  // monads: the value is computed from the data.
  bool monads(MQLExecEnv* pEE, bool& bResult);
  bool exec(MQLExecEnv* pEE);
#ifndef SWIG
 private:
  long m_max_range;
  std::string m_object_type, m_feature;
  bool m_bFromFeature;
  // symbol's lookups, shared with type: the object type, then the feature f.
  bool lookUp(MQLExecEnv* pEE, FeatureInfo& f, bool& bResult);
#endif
};

// Run the MQL in file_name or querystr, statement by statement, as a caller of the compiler
// does. signal_to_break is only read: while it is true no (further) statement runs. With
// profile_result the time each statement took is printed to the environment's output after it
// (with timing_as_csv as one CSV line: statement number, seconds). No result or error is
// printed: they stay in the environment. The return value is false when a statement failed to
// compile or to run. A sheaf result goes to pCallback, when given, as it is found.
bool mqlExecuteFile(MQLExecEnv* pEE, const std::string& file_name, bool& signal_to_break, bool profile_result, bool timing_as_csv, MQLResultCallback* pCallback = 0);
bool mqlExecuteString(MQLExecEnv* pEE, const std::string& querystr, bool& signal_to_break, bool profile_result, bool timing_as_csv, MQLResultCallback* pCallback = 0);

#ifndef SWIG
// EmdrosEnv's way in: runs the MQL in text (the name of a file to read, with bFile). The return
// value is the database's success, bResult the compiler's; with bPrintResult each result is
// printed to the environment's output, with bReportError each error. pBreak, bProfile and bCSV
// are mqlExecuteString's signal_to_break, profile_result and timing_as_csv.
bool mqlExecuteText(MQLExecEnv* pEE, const std::string& text, bool bFile, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback, const bool* pBreak = 0, bool bProfile = false, bool bCSV = false);
bool mqlExecuteStream(MQLExecEnv* pEE, std::istream& strin, bool& bResult, bool bPrintResult, bool bReportError, MQLResultCallback* pCallback);
#endif

#endif
