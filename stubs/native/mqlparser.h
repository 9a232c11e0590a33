// Stand-in for the native text database engine, which cannot be had: the MQL lexer, the parser
// helpers and the stage helpers that every statement's parse and checks use.
#ifndef QUABEVEL_MQLPARSER_H
#define QUABEVEL_MQLPARSER_H

#include <string>
#include <utility>
#include <vector>
#include "emdfdb.h"
#include "mql.h"

// A place in the MQL text; line and column count from 1. A place without a position (such as a
// MaxRange made by a caller) is named instead.
struct MQLPos {
  int line = 1, col = 1;
  std::string name;
  std::string str() const;  // "line 2, column 5", or the name
};

// Thrown by the parser with "line L, column C: what"; the statement driver catches it.
struct MQLParseError {
  std::string msg;
};

enum MQLTokKind { kTokEnd, kTokIdent, kTokString, kTokInteger, kTokPunct };

struct MQLToken {
  MQLTokKind kind = kTokEnd;
  std::string text;  // identifier as written, string unescaped, punctuation
  long long num = 0;
  MQLPos pos;
  std::string show() const;  // for messages: 'GO', end of input, …
};

// A monad set as written; weedMonadSet checks its ranges.
struct MQLMonadSet {
  std::vector<std::pair<long long, long long> > ranges;
  MQLPos pos;
  SetOfMonads som() const;
};

// A value as written: a number, a string, a name (an enumeration label or NIL), a monad set or
// a list in parentheses.
struct MQLValue {
  enum Kind { kInt, kString, kName, kMonads, kList } kind = kInt;
  long long i = 0;
  std::string s;
  MQLMonadSet monads;
  std::vector<MQLValue> list;
  MQLPos pos;
};

// The lexer and the parser's primitives. Tokens are read as they are needed, so the statements
// before a lexical error still run. Every failure throws MQLParseError.
class Parser {
 public:
  explicit Parser(const std::string& text) : m_text(text) {}
  // The token ahead tokens on (kTokEnd at the end), not consumed.
  const MQLToken& peek(size_t ahead = 0);
  MQLToken next();
  bool atEnd() { return peek().kind == kTokEnd; }
  // Keywords are identifiers compared without case.
  bool isKeyword(const char* kw, size_t ahead = 0);
  bool acceptKeyword(const char* kw);
  void expectKeyword(const char* kw);
  bool isPunct(const char* p, size_t ahead = 0);
  bool acceptPunct(const char* p);
  void expectPunct(const char* p);
  std::string parseIdentifier();
  // A string or an identifier (database names).
  std::string parseName();
  // An integer with an optional '-'.
  long long parseInteger();
  // { 1-3, 5 }; { } is empty.
  MQLMonadSet parseMonadSet();
  // 1, 2, 3
  std::vector<long long> parseIntegers();
  MQLValue parseValue();
  [[noreturn]] void fail(const std::string& what);  // at the next token
  [[noreturn]] static void failAt(const MQLPos& pos, const std::string& what);
 private:
  void lexOne();
  void skipBlanks();
  char ch(size_t ahead = 0) const { return m_off + ahead < m_text.size() ? m_text[m_off + ahead] : 0; }
  void advance(size_t n = 1);
  std::string m_text;
  size_t m_off = 0;
  MQLPos m_pos;
  std::vector<MQLToken> m_toks;  // lexed, not yet consumed
};

// One statement up to (not including) GO; the caller owns it.
Statement* parseStatement(Parser& p, MQLExecEnv* pEE);

// SELECT [ALL] OBJECTS … and GET OBJECTS HAVING MONADS IN …: called with the parser on the
// statement's first keyword (SELECT or GET); reads the statement up to GO. Defined in topograph.cpp.
Statement* parseTopographic(Parser& p, MQLExecEnv* pEE);

// ---- stage helpers: each sets bResult false with "line L, column C: what" in the error ----
void mqlFail(MQLExecEnv* pEE, const MQLPos& pos, const std::string& msg, bool& bResult);
// weed: every range has first <= last, within 0..MAX_MONAD.
void weedMonadSet(MQLExecEnv* pEE, const MQLMonadSet& ms, bool& bResult);
// symbol: the object type or enumeration exists. The return value is the database's success.
bool symbolObjectType(MQLExecEnv* pEE, const std::string& name, const MQLPos& pos, ObjectTypeInfo& ot, bool& bResult);
bool symbolEnum(MQLExecEnv* pEE, const std::string& name, const MQLPos& pos, EnumInfo& e, bool& bResult);
// symbol: a feature of ot or (with computed) a computed feature, whose f.type is then
// FEATURE_TYPE_ID_D for self and FEATURE_TYPE_INTEGER for the others.
void symbolFeature(MQLExecEnv* pEE, const ObjectTypeInfo& ot, const std::string& name, const MQLPos& pos, bool computed, FeatureInfo& f, bool& bResult);
// type: v as a value of f's type (enumeration labels looked up).
bool typeValue(MQLExecEnv* pEE, const FeatureInfo& f, const MQLValue& v, EMdFValue& out, bool& bResult);
// "integer", "list of e", …
std::string featureTypeName(const FeatureInfo& f);
TableColumnType columnTypeOf(const FeatureInfo& f);
// A value as a table shows it: enumeration values (and lists of them) by label.
std::string valueText(const FeatureInfo& f, const EMdFValue& v, const EnumConstCache& cache);
// The engine's own error, then the back end's, one a line.
std::string dbErrorText(EMdFDB* pDB);

// x (a table, sheaf, flat sheaf, straw or set of monads) printed in o's kind; null prints nothing.
template <class T>
void printInKind(const T* x, EMdFOutput* o) {
  if (!x) return;
  if (o->isXML()) x->printXML(o);
  else if (o->isJSON()) x->printJSON(o);
  else x->printConsole(o);
}

#endif
