// Stand-in for the native text database engine, which cannot be had: the MQL lexer, the
// recursive-descent parser of the plain statements, their stages, and the stage helpers.
#include "mqlparser.h"
#include <algorithm>
#include <cctype>
#include <functional>
#include <memory>
#include <set>
#include "util.h"

// ---------------------------------------------------------------- lexer and primitives

std::string MQLPos::str() const { return name.empty() ? "line " + std::to_string(line) + ", column " + std::to_string(col) : name; }

std::string MQLToken::show() const {
  switch (kind) {
    case kTokEnd: return "end of input";
    case kTokString: return "string " + mqlQuote(text);
    case kTokInteger: return "number " + text;
    default: return "'" + text + "'";
  }
}

void Parser::failAt(const MQLPos& pos, const std::string& what) { throw MQLParseError{pos.str() + ": " + what}; }
void Parser::fail(const std::string& what) { failAt(peek().pos, what + " but found " + peek().show()); }

void Parser::advance(size_t n) {
  for (; n > 0 && m_off < m_text.size(); --n, ++m_off) {
    if (m_text[m_off] == '\n') {
      ++m_pos.line;
      m_pos.col = 1;
    } else {
      ++m_pos.col;
    }
  }
}

void Parser::skipBlanks() {
  for (;;) {
    if (m_off < m_text.size() && std::isspace((unsigned char)ch())) {
      advance();
    } else if (ch() == '/' && ch(1) == '/') {
      while (m_off < m_text.size() && ch() != '\n') advance();
    } else if (ch() == '/' && ch(1) == '*') {
      MQLPos start = m_pos;
      advance(2);
      while (m_off < m_text.size() && !(ch() == '*' && ch(1) == '/')) advance();
      if (m_off >= m_text.size()) failAt(start, "unterminated comment");
      advance(2);
    } else {
      return;
    }
  }
}

void Parser::lexOne() {
  skipBlanks();
  MQLToken t;
  t.pos = m_pos;
  char c = ch();
  size_t b = m_off;
  if (m_off >= m_text.size()) {
    t.kind = kTokEnd;
  } else if (std::isalpha((unsigned char)c) || c == '_') {
    while (std::isalnum((unsigned char)ch()) || ch() == '_') advance();
    t.kind = kTokIdent;
    t.text = m_text.substr(b, m_off - b);
    if (t.text.size() > MAX_IDENTIFIER_CHARS)
      failAt(t.pos, "identifier " + t.text + " is longer than " + std::to_string(MAX_IDENTIFIER_CHARS) + " characters");
  } else if (std::isdigit((unsigned char)c)) {
    while (std::isdigit((unsigned char)ch())) advance();
    t.kind = kTokInteger;
    t.text = m_text.substr(b, m_off - b);
    if (t.text.size() > 18) failAt(t.pos, "number " + t.text + " is too large");
    t.num = std::stoll(t.text);
  } else if (c == '\'' || c == '"') {
    advance();
    while (ch() != c || m_off >= m_text.size()) {
      if (m_off >= m_text.size()) failAt(t.pos, "unterminated string");
      char d = ch();
      advance();
      if (d == '\\' && m_off < m_text.size()) {
        char e = ch();
        advance();
        d = e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e;
      }
      t.text += d;
    }
    advance();
    t.kind = kTokString;
  } else {
    static const char* two[] = {":=", "<>", "<=", ">=", "!~", ".."};
    t.kind = kTokPunct;
    t.text = std::string(1, c);
    for (const char* s : two)
      if (c == s[0] && ch(1) == s[1]) t.text = s;
    advance(t.text.size());
  }
  m_toks.push_back(t);
}

const MQLToken& Parser::peek(size_t ahead) {
  while (m_toks.size() <= ahead) {
    if (!m_toks.empty() && m_toks.back().kind == kTokEnd) return m_toks.back();
    lexOne();
  }
  return m_toks[ahead];
}

MQLToken Parser::next() {
  MQLToken t = peek();
  if (t.kind != kTokEnd) m_toks.erase(m_toks.begin());
  return t;
}

bool Parser::isKeyword(const char* kw, size_t ahead) {
  const MQLToken& t = peek(ahead);
  return t.kind == kTokIdent && toLower(t.text) == toLower(kw);
}

bool Parser::acceptKeyword(const char* kw) {
  if (!isKeyword(kw)) return false;
  next();
  return true;
}

void Parser::expectKeyword(const char* kw) {
  if (!acceptKeyword(kw)) fail(std::string("expected ") + kw);
}

bool Parser::isPunct(const char* p, size_t ahead) {
  const MQLToken& t = peek(ahead);
  return t.kind == kTokPunct && t.text == p;
}

bool Parser::acceptPunct(const char* p) {
  if (!isPunct(p)) return false;
  next();
  return true;
}

void Parser::expectPunct(const char* p) {
  if (!acceptPunct(p)) fail(std::string("expected '") + p + "'");
}

std::string Parser::parseIdentifier() {
  if (peek().kind != kTokIdent || isKeyword("GO")) fail("expected an identifier");  // GO is reserved
  return next().text;
}

std::string Parser::parseName() { return peek().kind == kTokString ? next().text : parseIdentifier(); }

long long Parser::parseInteger() {
  bool neg = acceptPunct("-");
  if (peek().kind != kTokInteger) fail("expected a number");
  long long v = next().num;
  return neg ? -v : v;
}

std::vector<long long> Parser::parseIntegers() {
  std::vector<long long> r;
  do r.push_back(parseInteger());
  while (acceptPunct(","));
  return r;
}

MQLMonadSet Parser::parseMonadSet() {
  MQLMonadSet ms;
  ms.pos = peek().pos;
  expectPunct("{");
  if (acceptPunct("}")) return ms;
  auto monad = [this]() {
    if (peek().kind != kTokInteger) fail("expected a monad");
    return next().num;
  };
  do {
    long long a = monad(), b = acceptPunct("-") ? monad() : a;
    ms.ranges.push_back({a, b});
  } while (acceptPunct(","));
  expectPunct("}");
  return ms;
}

MQLValue Parser::parseValue() {
  MQLValue v;
  v.pos = peek().pos;
  MQLTokKind k = peek().kind;
  if (k == kTokString || k == kTokIdent) {
    v.kind = k == kTokString ? MQLValue::kString : MQLValue::kName;
    v.s = next().text;
  } else if (isPunct("{")) {
    v.kind = MQLValue::kMonads;
    v.monads = parseMonadSet();
  } else if (acceptPunct("(")) {
    v.kind = MQLValue::kList;
    if (!acceptPunct(")")) {
      do v.list.push_back(parseValue());
      while (acceptPunct(","));
      expectPunct(")");
    }
  } else if (k == kTokInteger || isPunct("-")) {
    v.i = parseInteger();
  } else {
    fail("expected a value");
  }
  return v;
}

SetOfMonads MQLMonadSet::som() const {
  SetOfMonads s;
  for (auto& r : ranges) s.add(r.first, r.second);
  return s;
}

// ---------------------------------------------------------------- stage helpers

void mqlFail(MQLExecEnv* pEE, const MQLPos& pos, const std::string& msg, bool& bResult) {
  pEE->pError->appendError(pos.str() + ": " + msg);
  bResult = false;
}

void weedMonadSet(MQLExecEnv* pEE, const MQLMonadSet& ms, bool& bResult) {
  for (auto& r : ms.ranges) {
    std::string range = std::to_string(r.first) + "-" + std::to_string(r.second);
    if (r.first > r.second) return mqlFail(pEE, ms.pos, "monad range " + range + " has its first monad after its last", bResult);
    if (r.second > MAX_MONAD) return mqlFail(pEE, ms.pos, "monad range " + range + " goes past the largest monad " + std::to_string(MAX_MONAD), bResult);
  }
}

bool symbolObjectType(MQLExecEnv* pEE, const std::string& name, const MQLPos& pos, ObjectTypeInfo& ot, bool& bResult) {
  bool exists = false;
  if (!pEE->pDB->getObjectType(name, ot, exists)) return false;
  if (!exists) mqlFail(pEE, pos, "object type " + name + " does not exist", bResult);
  return true;
}

bool symbolEnum(MQLExecEnv* pEE, const std::string& name, const MQLPos& pos, EnumInfo& e, bool& bResult) {
  bool exists = false;
  if (!pEE->pDB->getEnum(name, e, exists)) return false;
  if (!exists) mqlFail(pEE, pos, "enumeration " + name + " does not exist", bResult);
  return true;
}

void symbolFeature(MQLExecEnv* pEE, const ObjectTypeInfo& ot, const std::string& name, const MQLPos& pos, bool computed, FeatureInfo& f, bool& bResult) {
  if (const FeatureInfo* p = ot.findFeature(name)) {
    f = *p;
    return;
  }
  eComputedFeatureKind k = getComputedFeatureKindFromComputedFeatureName(name);
  if (computed && k != kCFKNone) {
    f = FeatureInfo{toLower(name), k == kCFKSelf ? FEATURE_TYPE_ID_D : FEATURE_TYPE_INTEGER, 0, "", ""};
    return;
  }
  mqlFail(pEE, pos, "object type " + ot.name + " has no feature " + name, bResult);
}

static std::string describe(const MQLValue& v) {
  switch (v.kind) {
    case MQLValue::kInt: return "the number " + std::to_string(v.i);
    case MQLValue::kString: return "the string " + mqlQuote(v.s);
    case MQLValue::kName: return "the name " + v.s;
    case MQLValue::kMonads: return "a set of monads";
    default: return "a list";
  }
}

bool typeValue(MQLExecEnv* pEE, const FeatureInfo& f, const MQLValue& v, EMdFValue& out, bool& bResult) {
  int t = f.baseType();
  EnumInfo e;
  bool exists = false;
  if ((t == FEATURE_TYPE_ENUM || t == FEATURE_TYPE_LIST_OF_ENUM) && !pEE->pDB->getEnumById(f.enum_id, e, exists)) return false;
  auto wrong = [&](const MQLValue& x) {
    mqlFail(pEE, x.pos, "feature " + f.name + " of type " + featureTypeName(f) + " cannot take " + describe(x), bResult);
    return true;
  };
  // A number (or NIL for an id_d), or a label of the enumeration.
  auto scalar = [&](const MQLValue& x, long& n) {
    if (t == FEATURE_TYPE_ENUM || t == FEATURE_TYPE_LIST_OF_ENUM) {
      if (x.kind != MQLValue::kName) return !wrong(x);
      if (e.valueOf(x.s, n)) return true;
      mqlFail(pEE, x.pos, x.s + " is not a constant of enumeration " + e.name, bResult);
      return false;
    }
    bool isId = t == FEATURE_TYPE_ID_D || t == FEATURE_TYPE_LIST_OF_ID_D;
    if (isId && x.kind == MQLValue::kName && toLower(x.s) == NIL_AS_VISIBLE_STRING) return (n = NIL), true;
    if (x.kind != MQLValue::kInt) return !wrong(x);
    n = (long)x.i;
    return true;
  };
  long n = 0;
  switch (t) {
    case FEATURE_TYPE_STRING:
    case FEATURE_TYPE_ASCII:
      if (v.kind != MQLValue::kString) return wrong(v);
      out = EMdFValue(v.s);
      return true;
    case FEATURE_TYPE_SET_OF_MONADS:
      if (v.kind != MQLValue::kMonads) return wrong(v);
      weedMonadSet(pEE, v.monads, bResult);
      if (bResult) out = EMdFValue(v.monads.som());
      return true;
    case FEATURE_TYPE_LIST_OF_INTEGER:
    case FEATURE_TYPE_LIST_OF_ID_D:
    case FEATURE_TYPE_LIST_OF_ENUM: {
      if (v.kind != MQLValue::kList) return wrong(v);
      IntegerList l;
      for (auto& x : v.list) {
        if (!scalar(x, n)) return true;
        l.addIntegerBack(n);
      }
      out = EMdFValue(t == FEATURE_TYPE_LIST_OF_ID_D ? kEVListOfID_D : kEVListOfInteger, &l);
      return true;
    }
    default:
      if (scalar(v, n)) out = EMdFValue(t == FEATURE_TYPE_ENUM ? kEVEnum : t == FEATURE_TYPE_ID_D ? kEVID_D : kEVInt, n);
      return true;
  }
}

std::string featureTypeName(const FeatureInfo& f) {
  switch (f.baseType()) {
    case FEATURE_TYPE_INTEGER: return "integer";
    case FEATURE_TYPE_STRING: return "string";
    case FEATURE_TYPE_ASCII: return "ascii";
    case FEATURE_TYPE_ID_D: return "id_d";
    case FEATURE_TYPE_ENUM: return f.enum_name;
    case FEATURE_TYPE_SET_OF_MONADS: return "set of monads";
    case FEATURE_TYPE_LIST_OF_INTEGER: return "list of integer";
    case FEATURE_TYPE_LIST_OF_ID_D: return "list of id_d";
    default: return "list of " + f.enum_name;
  }
}

TableColumnType columnTypeOf(const FeatureInfo& f) {
  eComputedFeatureKind k = getComputedFeatureKindFromComputedFeatureName(f.name);
  if (k == kCFKFirstMonad || k == kCFKLastMonad) return kTCMonad_m;
  static const TableColumnType types[] = {kTCInteger, kTCString, kTCString, kTCID_D, kTCEnum, kTCSetOfMonads, kTCListOfInteger, kTCListOfID_D, kTCListOfEnum};
  int t = f.baseType();
  return t <= FEATURE_TYPE_LIST_OF_ENUM ? types[t] : kTCString;
}

std::string valueText(const FeatureInfo& f, const EMdFValue& v, const EnumConstCache& cache) {
  auto label = [&](long x) {
    std::string s = cache.getLabel(f.enum_id, x);
    return s.empty() ? std::to_string(x) : s;
  };
  if (f.baseType() == FEATURE_TYPE_ENUM) return label(v.getKind() == kEVEnum ? v.getEnum() : v.getInt());
  if (f.baseType() != FEATURE_TYPE_LIST_OF_ENUM || !v.getIntegerList()) return v.toString();
  std::string r;
  for (long x : v.getIntegerList()->items()) r += (r.empty() ? "" : DEFAULT_LIST_DELIMITER) + label(x);
  return r;
}

std::string dbErrorText(EMdFDB* pDB) {
  std::string a = trim(pDB->getLocalError()), b = trim(pDB->errorMessage());
  if (a.empty() || b.empty() || a.find(b) != std::string::npos) return a.empty() ? b : a;
  return a + "\n" + b;
}

// ---------------------------------------------------------------- statements

namespace {

typedef std::vector<std::pair<std::string, TableColumnType> > Header;

struct Stmt : Statement {
  explicit Stmt(MQLExecEnv* pEE) : Statement(pEE) {}
  EMdFDB* db() { return m_pEE->pDB; }
  MQLResult* table(const Header& cols) {
    delete m_result;
    m_result = new MQLResult();
    for (auto& c : cols) m_result->appendHeader(c.first, c.second);
    return m_result;
  }
};

void addRow(Table* t, const std::vector<std::string>& cols) {
  for (auto& c : cols) t->append(c);
  t->newline();
}

const char* boolText(bool b) { return b ? "true" : "false"; }

// A statement whose exec is a function; the object type or enumeration named must exist.
struct FnStmt : Stmt {
  std::function<bool(FnStmt&)> run;
  std::string ot, en;
  MQLPos pos;
  ObjectTypeInfo oti;
  EnumInfo ei;
  FnStmt(MQLExecEnv* pEE, std::function<bool(FnStmt&)> f) : Stmt(pEE), run(f) {}
  bool symbol(bool& r) override {
    if (!ot.empty()) return symbolObjectType(m_pEE, ot, pos, oti, r);
    if (!en.empty()) return symbolEnum(m_pEE, en, pos, ei, r);
    return true;
  }
  bool exec() override { return run(*this); }
};

FnStmt* fn(MQLExecEnv* pEE, std::function<bool(FnStmt&)> f) { return new FnStmt(pEE, f); }

// [name]
std::string bracketName(Parser& p, MQLPos& pos) {
  p.expectPunct("[");
  pos = p.peek().pos;
  std::string n = p.parseIdentifier();
  p.expectPunct("]");
  return n;
}

struct CreateEnumStmt : Stmt {
  EnumInfo e;
  MQLPos pos;
  int defaults = 0;
  using Stmt::Stmt;
  bool weed(bool& r) override {
    std::set<std::string> labels;
    std::set<long> values;
    for (auto& c : e.constants) {
      if (!labels.insert(toLower(c.first)).second) mqlFail(m_pEE, pos, "enumeration " + e.name + " has constant " + c.first + " twice", r);
      else if (!values.insert(c.second).second) mqlFail(m_pEE, pos, "enumeration " + e.name + " has value " + std::to_string(c.second) + " twice", r);
      if (!r) return true;
    }
    if (defaults > 1) mqlFail(m_pEE, pos, "enumeration " + e.name + " has more than one DEFAULT", r);
    return true;
  }
  bool symbol(bool& r) override {
    EnumInfo old;
    bool exists = false;
    if (!db()->getEnum(e.name, old, exists)) return false;
    if (exists) mqlFail(m_pEE, pos, "enumeration " + e.name + " exists already", r);
    return true;
  }
  bool exec() override { return db()->createEnum(e); }
};

Statement* parseCreateEnum(Parser& p, MQLExecEnv* pEE) {
  CreateEnumStmt* s = new CreateEnumStmt(pEE);
  std::unique_ptr<Statement> own(s);
  s->pos = p.peek().pos;
  s->e.name = p.parseIdentifier();
  p.expectPunct("=");
  p.expectPunct("{");
  long value = 0;
  do {
    bool def = p.acceptKeyword("DEFAULT");
    std::string label = p.parseIdentifier();
    if (p.acceptPunct("=")) value = (long)p.parseInteger();
    s->e.constants.push_back({label, value++});
    if (def) ++s->defaults, s->e.default_constant = label;
  } while (p.acceptPunct(","));
  p.expectPunct("}");
  if (s->e.default_constant.empty()) s->e.default_constant = s->e.constants.front().first;
  std::sort(s->e.constants.begin(), s->e.constants.end(), [](auto& a, auto& b) { return a.second < b.second; });
  return own.release();
}

struct FeatSpec {
  FeatureInfo f;
  MQLPos pos;
  bool hasDefault = false;
  MQLValue def;
};

struct CreateObjectTypeStmt : Stmt {
  ObjectTypeInfo ot;
  MQLPos pos;
  std::vector<FeatSpec> feats;
  using Stmt::Stmt;
  bool weed(bool& r) override {
    std::set<std::string> names;
    for (auto& s : feats) {
      if (getComputedFeatureKindFromComputedFeatureName(s.f.name) != kCFKNone) mqlFail(m_pEE, s.pos, "feature " + s.f.name + " has the name of a computed feature", r);
      else if (!names.insert(toLower(s.f.name)).second) mqlFail(m_pEE, s.pos, "object type " + ot.name + " has feature " + s.f.name + " twice", r);
      if (!r) return true;
    }
    return true;
  }
  bool symbol(bool& r) override {
    ObjectTypeInfo old;
    bool exists = false;
    if (!db()->getObjectType(ot.name, old, exists)) return false;
    if (exists) return mqlFail(m_pEE, pos, "object type " + ot.name + " exists already", r), true;
    for (auto& s : feats) {
      int t = s.f.baseType();
      if (t != FEATURE_TYPE_ENUM && t != FEATURE_TYPE_LIST_OF_ENUM) continue;
      EnumInfo e;
      if (!symbolEnum(m_pEE, s.f.enum_name, s.pos, e, r)) return false;
      if (!r) return true;
      s.f.enum_id = e.id;
      s.f.enum_name = e.name;
    }
    return true;
  }
  bool type(bool& r) override {
    ot.features.clear();
    for (auto& s : feats) {
      int t = s.f.baseType();
      EMdFValue v;  // the integer 0
      if (s.hasDefault) {
        if (!typeValue(m_pEE, s.f, s.def, v, r)) return false;
        if (!r) return true;
      } else if (t == FEATURE_TYPE_STRING || t == FEATURE_TYPE_ASCII) {
        v = EMdFValue(std::string());
      } else if (t == FEATURE_TYPE_SET_OF_MONADS) {
        v = EMdFValue(SetOfMonads());
      } else if (t >= FEATURE_TYPE_LIST_OF_INTEGER) {
        v = EMdFValue(kEVListOfInteger, (IntegerList*)0);
      } else if (t == FEATURE_TYPE_ENUM) {  // the enumeration's default constant
        EnumInfo e;
        bool exists = false;
        long n = 0;
        if (!db()->getEnumById(s.f.enum_id, e, exists)) return false;
        e.valueOf(e.default_constant, n);
        v = EMdFValue(kEVEnum, n);
      }
      s.f.default_value = v.toString();
      ot.features.push_back(s.f);
    }
    return true;
  }
  bool exec() override { return db()->createObjectType(ot); }
};

// INTEGER | STRING | ASCII | ID_D | SET OF MONADS | LIST OF (INTEGER | ID_D | e) | e
void parseFeatureType(Parser& p, FeatureInfo& f) {
  static const std::pair<const char*, int> simple[] = {{"INTEGER", FEATURE_TYPE_INTEGER}, {"STRING", FEATURE_TYPE_STRING}, {"ASCII", FEATURE_TYPE_ASCII}, {"ID_D", FEATURE_TYPE_ID_D}};
  for (auto& s : simple)
    if (p.acceptKeyword(s.first)) return void(f.type = s.second);
  if (p.acceptKeyword("SET")) {
    p.expectKeyword("OF");
    p.expectKeyword("MONADS");
    f.type = FEATURE_TYPE_SET_OF_MONADS;
  } else if (p.acceptKeyword("LIST")) {
    p.expectKeyword("OF");
    if (p.acceptKeyword("INTEGER")) f.type = FEATURE_TYPE_LIST_OF_INTEGER;
    else if (p.acceptKeyword("ID_D")) f.type = FEATURE_TYPE_LIST_OF_ID_D;
    else f.type = FEATURE_TYPE_LIST_OF_ENUM, f.enum_name = p.parseIdentifier();
  } else {
    f.type = FEATURE_TYPE_ENUM;
    f.enum_name = p.parseIdentifier();
  }
}

Statement* parseCreateObjectType(Parser& p, MQLExecEnv* pEE) {
  CreateObjectTypeStmt* s = new CreateObjectTypeStmt(pEE);
  std::unique_ptr<Statement> own(s);
  s->ot.range_type = kORTMultipleRange;
  s->ot.uniqueness = kMUTNonUniqueMonads;
  if (p.acceptKeyword("WITH")) {
    if (p.acceptKeyword("MULTIPLE")) p.expectKeyword("RANGE");
    else if (p.expectKeyword("SINGLE"), p.acceptKeyword("MONAD")) s->ot.range_type = kORTSingleMonad;
    else if (p.acceptKeyword("RANGE")) s->ot.range_type = kORTSingleRange;
    else p.fail("expected MONAD or RANGE");
    p.expectKeyword("OBJECTS");
  }
  if (p.acceptKeyword("HAVING")) {
    p.expectKeyword("UNIQUE");
    p.expectKeyword("FIRST");
    s->ot.uniqueness = p.acceptKeyword("AND") ? (p.expectKeyword("LAST"), kMUTUniqueFirstAndLastMonads) : kMUTUniqueFirstMonads;
    p.expectKeyword("MONADS");
  }
  p.expectPunct("[");
  s->pos = p.peek().pos;
  s->ot.name = p.parseIdentifier();
  while (!p.acceptPunct("]")) {
    FeatSpec f;
    f.pos = p.peek().pos;
    f.f = FeatureInfo{p.parseIdentifier(), 0, 0, "", ""};
    p.expectPunct(":");
    parseFeatureType(p, f.f);
    if ((f.hasDefault = p.acceptKeyword("DEFAULT"))) f.def = p.parseValue();
    if (p.acceptKeyword("WITH")) p.expectKeyword("INDEX"), f.f.type |= FEATURE_TYPE_WITH_INDEX;
    p.expectPunct(";");
    s->feats.push_back(f);
  }
  return own.release();
}

// f := v;
struct Assign {
  std::string name;
  MQLPos pos;
  MQLValue value;
  std::pair<std::string, EMdFValue> typed;
};

void parseAssigns(Parser& p, std::vector<Assign>& as) {
  while (!p.acceptPunct("]")) {
    Assign a;
    a.pos = p.peek().pos;
    a.name = p.parseIdentifier();
    p.expectPunct(":=");
    a.value = p.parseValue();
    p.expectPunct(";");
    as.push_back(a);
  }
}

// Statements on objects of one object type: the type and the features assigned must exist,
// the values must fit.
struct ObjectStmt : Stmt {
  std::string otName;
  MQLPos pos;
  ObjectTypeInfo ot;
  using Stmt::Stmt;
  virtual std::vector<std::vector<Assign>*> assignLists() { return {}; }
  bool symbol(bool& r) override {
    if (!symbolObjectType(m_pEE, otName, pos, ot, r)) return false;
    FeatureInfo f;
    for (auto* l : assignLists())
      for (auto& a : *l)
        if (r) symbolFeature(m_pEE, ot, a.name, a.pos, false, f, r);
    return true;
  }
  bool type(bool& r) override {
    for (auto* l : assignLists())
      for (auto& a : *l) {
        a.typed.first = ot.findFeature(a.name)->name;
        if (!typeValue(m_pEE, *ot.findFeature(a.name), a.value, a.typed.second, r)) return false;
        if (!r) return true;
      }
    return true;
  }
  std::vector<std::pair<std::string, EMdFValue> > values(std::vector<Assign>& as) {
    std::vector<std::pair<std::string, EMdFValue> > v;
    for (auto& a : as) v.push_back(a.typed);
    return v;
  }
};

struct NewObject {
  MQLMonadSet ms;
  SetOfMonads som;
  long long id = 0;
  MQLPos idPos;
  std::vector<Assign> assigns;
};

struct CreateObjectsStmt : ObjectStmt {
  std::vector<NewObject> objs;
  using ObjectStmt::ObjectStmt;
  std::vector<std::vector<Assign>*> assignLists() override {
    std::vector<std::vector<Assign>*> r;
    for (auto& o : objs) r.push_back(&o.assigns);
    return r;
  }
  bool weed(bool& r) override {
    std::set<long long> ids;
    for (auto& o : objs) {
      weedMonadSet(m_pEE, o.ms, r);
      if (r && o.idPos.line && o.id <= 0) mqlFail(m_pEE, o.idPos, "an id_d must be positive", r);
      if (r && o.id && !ids.insert(o.id).second) mqlFail(m_pEE, o.idPos, "id_d " + std::to_string(o.id) + " is given twice", r);
      if (!r) return true;
    }
    return true;
  }
  bool monads(bool& r) override {
    for (size_t i = 0; i < objs.size(); ++i) {
      NewObject& o = objs[i];
      o.som = o.ms.som();
      std::string what = "the object's monads " + o.som.toString();
      if (o.som.isEmpty()) return mqlFail(m_pEE, o.ms.pos, "an object needs at least one monad", r), true;
      if (ot.range_type == kORTSingleMonad && o.som.getCardinality() != 1) return mqlFail(m_pEE, o.ms.pos, "object type " + ot.name + " takes single monad objects, not " + what, r), true;
      if (ot.range_type == kORTSingleRange && !o.som.hasOnlyOneMSE()) return mqlFail(m_pEE, o.ms.pos, "object type " + ot.name + " takes single range objects, not " + what, r), true;
      if (ot.uniqueness == kMUTNonUniqueMonads) continue;
      auto clash = [&](const SetOfMonads& s) { return s.first() == o.som.first() && (ot.uniqueness == kMUTUniqueFirstMonads || s.last() == o.som.last()); };
      std::vector<ObjectData> old;
      SetOfMonads first(o.som.first());
      if (!db()->getObjects(ot, &first, {}, old)) return false;
      bool taken = std::any_of(old.begin(), old.end(), [&](const ObjectData& d) { return clash(d.monads); });
      for (size_t j = 0; j < i; ++j) taken = taken || clash(objs[j].som);
      if (taken) return mqlFail(m_pEE, o.ms.pos, "object type " + ot.name + " has unique monads, and an object with " + what + " clashes", r), true;
    }
    return true;
  }
  bool exec() override {
    std::vector<ObjectTypeInfo> types;
    if (!db()->getObjectTypes(types)) return false;
    for (auto& o : objs) {  // given id_ds must be free in every object type
      for (size_t i = 0; o.id && i < types.size(); ++i) {
        std::vector<ObjectData> found;
        if (!db()->getObjectsByIds(types[i], {(id_d_t)o.id}, {}, found)) return false;
        if (!found.empty()) return db()->appendLocalError("id_d " + std::to_string(o.id) + " is in use"), false;
      }
    }
    MQLResult* t = table({{"object_id_d", kTCID_D}});
    std::vector<id_d_t> ids(objs.size(), 0);
    for (int given = 1; given >= 0; --given)  // given id_ds first: the sequence then hands out none of them
      for (size_t i = 0; i < objs.size(); ++i)
        if ((objs[i].id != 0) == (given == 1) && !db()->createObject(ot, (id_d_t)objs[i].id, objs[i].som, values(objs[i].assigns), ids[i])) return false;
    for (id_d_t id : ids) addRow(t, {std::to_string(id)});
    return true;
  }
};

// FROM MONADS = {…} [WITH ID_D = n] [ (t when withType) f := v; … ]
void parseNewObject(Parser& p, CreateObjectsStmt* s, bool withType) {
  NewObject o;
  p.expectKeyword("FROM");
  p.expectKeyword("MONADS");
  p.expectPunct("=");
  o.ms = p.parseMonadSet();
  o.idPos.line = 0;
  if (p.acceptKeyword("WITH")) {
    p.expectKeyword("ID_D");
    p.expectPunct("=");
    o.idPos = p.peek().pos;
    o.id = p.parseInteger();
  }
  p.expectPunct("[");
  if (withType) s->pos = p.peek().pos, s->otName = p.parseIdentifier();
  parseAssigns(p, o.assigns);
  s->objs.push_back(o);
}

// UPDATE, DELETE, GET FEATURES, GET MONADS: objects given by id_ds.
struct ByIdsStmt : ObjectStmt {
  enum Kind { kUpdate, kDelete, kFeatures, kMonads } kind;
  std::vector<id_d_t> ids;
  std::vector<Assign> assigns;
  std::vector<std::pair<std::string, MQLPos> > featNames;
  std::vector<FeatureInfo> feats;
  ByIdsStmt(MQLExecEnv* pEE, Kind k) : ObjectStmt(pEE), kind(k) {}
  std::vector<std::vector<Assign>*> assignLists() override { return {&assigns}; }
  bool symbol(bool& r) override {
    if (!ObjectStmt::symbol(r)) return false;
    if (!r) return true;
    feats.resize(featNames.size());
    for (size_t i = 0; i < featNames.size() && r; ++i) symbolFeature(m_pEE, ot, featNames[i].first, featNames[i].second, true, feats[i], r);
    return true;
  }
  bool exec() override {
    std::vector<std::string> names;
    for (auto& f : feats) names.push_back(f.name);
    std::vector<ObjectData> found;
    if (!db()->getObjectsByIds(ot, ids, names, found)) return false;
    std::vector<id_d_t> foundIds;
    for (auto& o : found) foundIds.push_back(o.id_d);
    if (kind == kUpdate && !foundIds.empty() && !db()->updateObjects(ot, foundIds, values(assigns))) return false;
    if (kind == kDelete && !foundIds.empty() && !db()->deleteObjects(ot, foundIds)) return false;
    Header h = {{"object_id_d", kTCID_D}};
    if (kind == kMonads) h.insert(h.end(), {{"mse_first", kTCMonad_m}, {"mse_last", kTCMonad_m}});
    for (auto& f : feats) h.push_back({f.name, columnTypeOf(f)});
    MQLResult* t = table(h);
    EnumConstCache cache;
    if (!feats.empty() && !db()->fillEnumConstCache(cache)) return false;
    for (size_t i = 0; i < feats.size(); ++i)
      if (feats[i].baseType() == FEATURE_TYPE_ENUM) t->m_header[i + 1].type_name = feats[i].enum_name;
    for (auto& o : found) {
      std::vector<std::string> row = {std::to_string(o.id_d)};
      if (kind == kMonads) {
        for (auto& r : o.monads.ranges()) addRow(t, {row[0], std::to_string(r.first()), std::to_string(r.last())});
        continue;
      }
      for (size_t i = 0; i < feats.size() && i < o.values.size(); ++i) row.push_back(valueText(feats[i], o.values[i], cache));
      addRow(t, row);
    }
    return true;
  }
};

// BY|WITH ID_D[S] = 1, 2 [t   — the statement's ids and object type.
void parseIdsAndType(Parser& p, ByIdsStmt* s) {
  if (!p.acceptKeyword("ID_DS")) p.expectKeyword("ID_D");
  p.expectPunct("=");
  for (long long i : p.parseIntegers()) s->ids.push_back((id_d_t)i);
  p.expectPunct("[");
  s->pos = p.peek().pos;
  s->otName = p.parseIdentifier();
}

void expectObjects(Parser& p) {
  if (!p.acceptKeyword("OBJECTS")) p.expectKeyword("OBJECT");
}

Statement* parseSelect(Parser& p, MQLExecEnv* pEE) {
  if (p.acceptKeyword("OBJECT")) {
    p.expectKeyword("TYPES");
    return fn(pEE, [](FnStmt& s) {
      std::vector<ObjectTypeInfo> v;
      if (!s.db()->getObjectTypes(v)) return false;
      MQLResult* t = s.table({{"object type name", kTCString}});
      for (auto& o : v) addRow(t, {o.name});
      return true;
    });
  }
  if (p.acceptKeyword("FEATURES")) {
    p.expectKeyword("FROM");
    if (p.acceptKeyword("OBJECT")) p.expectKeyword("TYPE");
    FnStmt* s = fn(pEE, [](FnStmt& s) {
      EnumConstCache cache;
      if (!s.db()->fillEnumConstCache(cache)) return false;
      MQLResult* t = s.table({{"feature name", kTCString}, {"type", kTCString}, {"default value", kTCString}, {"with index", kTCBool}});
      for (auto& f : s.oti.features) {
        std::string d = f.default_value;
        if (f.baseType() == FEATURE_TYPE_ENUM) d = valueText(f, EMdFValue(kEVEnum, std::atol(d.c_str())), cache);
        if (f.baseType() == FEATURE_TYPE_LIST_OF_ENUM) {
          IntegerList l;
          for (auto& x : split(d, DEFAULT_LIST_DELIMITER[0]))
            if (!trim(x).empty()) l.addIntegerBack(std::atol(x.c_str()));
          d = valueText(f, EMdFValue(kEVListOfInteger, &l), cache);
        }
        addRow(t, {f.name, featureTypeName(f), d, boolText(f.withIndex())});
      }
      return true;
    });
    s->ot = bracketName(p, s->pos);
    return s;
  }
  if (p.acceptKeyword("ENUMERATIONS")) {
    return fn(pEE, [](FnStmt& s) {
      std::vector<EnumInfo> v;
      if (!s.db()->getEnums(v)) return false;
      MQLResult* t = s.table({{"enumeration name", kTCString}});
      for (auto& e : v) addRow(t, {e.name});
      return true;
    });
  }
  if (p.acceptKeyword("ENUMERATION")) {
    p.expectKeyword("CONSTANTS");
    p.expectKeyword("FROM");
    p.acceptKeyword("ENUMERATION");
    FnStmt* s = fn(pEE, [](FnStmt& s) {
      MQLResult* t = s.table({{"enumeration constant name", kTCString}, {"value", kTCInteger}, {"default", kTCBool}});
      for (auto& c : s.ei.constants) addRow(t, {c.first, std::to_string(c.second), boolText(toLower(c.first) == toLower(s.ei.default_constant))});
      return true;
    });
    s->pos = p.peek().pos;
    s->en = p.parseIdentifier();
    return s;
  }
  bool min = p.acceptKeyword("MIN_M");
  if (!min) p.expectKeyword("MAX_M");
  return fn(pEE, [min](FnStmt& s) {
    monad_m m = 0;
    if (!(min ? s.db()->getMin_m(m) : s.db()->getMax_m(m))) return false;
    addRow(s.table({{min ? "min_m" : "max_m", kTCMonad_m}}), {std::to_string(m)});
    return true;
  });
}

Statement* parseGet(Parser& p, MQLExecEnv* pEE) {
  bool features = p.acceptKeyword("FEATURES") || p.acceptKeyword("FEATURE");
  if (!features) p.expectKeyword("MONADS");
  std::unique_ptr<ByIdsStmt> s(new ByIdsStmt(pEE, features ? ByIdsStmt::kFeatures : ByIdsStmt::kMonads));
  if (features) {
    do {
      MQLPos pos = p.peek().pos;
      s->featNames.push_back({p.parseIdentifier(), pos});
    } while (p.acceptPunct(","));
  }
  p.expectKeyword("FROM");
  expectObjects(p);
  p.expectKeyword("WITH");
  parseIdsAndType(p, s.get());
  p.expectPunct("]");
  return s.release();
}

}  // namespace

Statement* parseStatement(Parser& p, MQLExecEnv* pEE) {
  if (p.isKeyword("SELECT")) {
    static const char* plain[] = {"OBJECT", "FEATURES", "ENUMERATIONS", "ENUMERATION", "MIN_M", "MAX_M"};
    for (const char* kw : plain)
      if (p.isKeyword(kw, 1)) return p.next(), parseSelect(p, pEE);
    return parseTopographic(p, pEE);
  }
  if (p.isKeyword("GET")) {
    if (p.isKeyword("OBJECTS", 1)) return parseTopographic(p, pEE);
    return p.next(), parseGet(p, pEE);
  }
  bool create = p.acceptKeyword("CREATE");
  if (create || p.acceptKeyword("DROP")) {
    if (p.acceptKeyword("DATABASE")) {
      std::string name = p.parseName();
      return fn(pEE, [create, name](FnStmt& s) { return create ? s.db()->createDatabase(name) : s.db()->dropDatabase(name); });
    }
    if (p.acceptKeyword("ENUMERATION")) {
      if (create) return parseCreateEnum(p, pEE);
      FnStmt* s = fn(pEE, [](FnStmt& s) { return s.db()->dropEnum(s.ei.name); });
      s->pos = p.peek().pos;
      s->en = p.parseIdentifier();
      return s;
    }
    if (p.acceptKeyword("INDEXES")) {
      p.expectKeyword("ON");
      p.expectKeyword("OBJECT");
      if (!p.acceptKeyword("TYPES")) p.expectKeyword("TYPE");
      FnStmt* s = fn(pEE, [create](FnStmt& s) { return create ? s.db()->createIndicesOnObjectType(s.oti.name) : s.db()->dropIndicesOnObjectType(s.oti.name); });
      s->ot = bracketName(p, s->pos);
      return s;
    }
    if (p.isKeyword("OBJECT") && p.isKeyword("TYPE", 1)) {
      p.next(), p.next();
      if (create) return parseCreateObjectType(p, pEE);
      FnStmt* s = fn(pEE, [](FnStmt& s) { return s.db()->dropObjectType(s.oti.name); });
      s->ot = bracketName(p, s->pos);
      return s;
    }
    if (!create) p.fail("expected DATABASE, ENUMERATION, INDEXES or OBJECT TYPE after DROP");
    std::unique_ptr<CreateObjectsStmt> s(new CreateObjectsStmt(pEE));
    if (p.acceptKeyword("OBJECT")) {
      parseNewObject(p, s.get(), true);
    } else if (p.acceptKeyword("OBJECTS")) {
      p.expectKeyword("WITH");
      p.expectKeyword("OBJECT");
      p.expectKeyword("TYPE");
      s->otName = bracketName(p, s->pos);
      do p.expectKeyword("CREATE"), p.expectKeyword("OBJECT"), parseNewObject(p, s.get(), false);
      while (p.isKeyword("CREATE"));
    } else {
      p.fail("expected DATABASE, ENUMERATION, INDEXES, OBJECT TYPE, OBJECT or OBJECTS after CREATE");
    }
    return s.release();
  }
  if (p.acceptKeyword("USE")) {
    p.acceptKeyword("DATABASE");
    std::string name = p.parseName();
    return fn(pEE, [name](FnStmt& s) { return s.db()->useDatabase("", name); });
  }
  static const char* tx[] = {"BEGIN", "COMMIT", "ABORT"};
  for (int i = 0; i < 3; ++i) {
    if (!p.acceptKeyword(tx[i])) continue;
    p.expectKeyword("TRANSACTION");
    return fn(pEE, [i](FnStmt& s) { return i == 0 ? s.db()->beginTransaction() : i == 1 ? s.db()->commitTransaction() : s.db()->abortTransaction(); });
  }
  if (p.acceptKeyword("VACUUM")) {
    p.expectKeyword("DATABASE");
    bool analyze = p.acceptKeyword("ANALYZE");
    return fn(pEE, [analyze](FnStmt& s) { return s.db()->vacuum(analyze); });
  }
  bool update = p.acceptKeyword("UPDATE");
  if (update || p.acceptKeyword("DELETE")) {
    std::unique_ptr<ByIdsStmt> s(new ByIdsStmt(pEE, update ? ByIdsStmt::kUpdate : ByIdsStmt::kDelete));
    expectObjects(p);
    p.expectKeyword("BY");
    parseIdsAndType(p, s.get());
    if (update) parseAssigns(p, s->assigns);
    else p.expectPunct("]");
    return s.release();
  }
  p.fail("expected a statement");
}

