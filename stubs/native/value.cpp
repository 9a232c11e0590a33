// Stand-in for the native text database engine, which cannot be had: feature values.
#include "value.h"
#include <algorithm>
#include <regex>

std::string EnumConstCache::getLabel(long enum_id, long value) const {
  auto e = m_labels.find(enum_id);
  if (e == m_labels.end()) return "";
  auto v = e->second.find(value);
  return v == e->second.end() ? "" : v->second;
}

EMdFValue::EMdFValue() : m_kind(kEVInt), m_int(0), m_pList(0) {}
EMdFValue::EMdFValue(const EMdFValue& other) : m_pList(0) { *this = other; }
EMdFValue::EMdFValue(eEVkind kind, long i) : m_kind(kind), m_int(i), m_pList(0) {}
EMdFValue::EMdFValue(const std::string& str) : m_kind(kEVString), m_int(0), m_string(str), m_pList(0) {}
EMdFValue::EMdFValue(const SetOfMonads& som) : m_kind(kEVSetOfMonads), m_int(0), m_som(som), m_pList(0) {}
EMdFValue::EMdFValue(eEVkind kind, IntegerList* pIntegerList)
    : m_kind(kind), m_int(0), m_pList(pIntegerList ? new IntegerList(*pIntegerList) : new IntegerList()) {}
EMdFValue::~EMdFValue() { delete m_pList; }

EMdFValue& EMdFValue::operator=(const EMdFValue& other) {
  if (this == &other) return *this;
  m_kind = other.m_kind;
  m_int = other.m_int;
  m_string = other.m_string;
  m_som = other.m_som;
  delete m_pList;
  m_pList = other.m_pList ? new IntegerList(*other.m_pList) : 0;
  return *this;
}

eEVkind EMdFValue::getKind() const { return m_kind; }
std::string EMdFValue::getString() const { return m_string; }
const SetOfMonads& EMdFValue::getSOM() const { return m_som; }
id_d_t EMdFValue::getID_D() const { return m_int; }
long EMdFValue::getInt() const { return m_int; }
long EMdFValue::getEnum() const { return m_int; }
IntegerList* EMdFValue::getIntegerList() const { return m_pList; }

static bool isNumber(eEVkind k) { return k == kEVInt || k == kEVEnum || k == kEVID_D; }

// Values of different kinds (numbers aside) are only unequal; sets of monads are equal or not,
// never ordered. ~ searches (matches anywhere), and a bad expression makes both ~ and !~ false.
bool EMdFValue::compare(const EMdFValue& other, eComparisonOp op) const {
  if (op == kTilde || op == kNotTilde) {
    try {
      // The polynomial matcher does not recurse once a character, as the other does until the
      // stack gives out on a long value; back-references need the other.
      std::regex re;
      try {
        re.assign(other.toString(), std::regex::ECMAScript | std::regex_constants::__polynomial);
      } catch (const std::regex_error&) {
        re.assign(other.toString(), std::regex::ECMAScript);
      }
      bool found = std::regex_search(toString(), re);
      return found == (op == kTilde);
    } catch (const std::exception&) {
      return false;
    }
  }
  if (op == kIn || op == kHas) {
    const EMdFValue& list = op == kIn ? other : *this;
    const EMdFValue& item = op == kIn ? *this : other;
    if (!list.m_pList || !isNumber(item.m_kind)) return false;
    const std::list<long>& l = list.m_pList->items();
    return std::find(l.begin(), l.end(), item.m_int) != l.end();
  }
  int c = 1;
  bool ordered = true;
  if (isNumber(m_kind) && isNumber(other.m_kind)) {
    c = m_int < other.m_int ? -1 : m_int > other.m_int;
  } else if (m_kind == kEVString && other.m_kind == kEVString) {
    c = m_string.compare(other.m_string);
  } else if (m_pList && other.m_pList) {
    const std::list<long>&a = m_pList->items(), &b = other.m_pList->items();
    c = a < b ? -1 : b < a;
  } else {
    ordered = false;
    if (m_kind == kEVSetOfMonads && other.m_kind == kEVSetOfMonads) c = !m_som.equals(other.m_som);
  }
  switch (op) {
    case kEqual: return c == 0;
    case kNotEqual: return c != 0;
    case kLessThan: return ordered && c < 0;
    case kGreaterThan: return ordered && c > 0;
    case kLessThanOrEqual: return ordered && c <= 0;
    case kGreaterThanOrEqual: return ordered && c >= 0;
    default: return false;
  }
}

std::string EMdFValue::toString() const {
  switch (m_kind) {
    case kEVString: return m_string;
    case kEVSetOfMonads: return m_som.toString();
    case kEVListOfInteger:
    case kEVListOfID_D: {
      std::string s;
      if (m_pList)
        for (long n : m_pList->items()) s += (s.empty() ? "" : DEFAULT_LIST_DELIMITER) + std::to_string(n);
      return s;
    }
    default: return std::to_string(m_int);
  }
}

std::string EMdFValue::toString(long enum_id, EnumConstCache* pCache) const {
  std::string label = m_kind == kEVEnum && pCache ? pCache->getLabel(enum_id, m_int) : "";
  return label.empty() ? toString() : label;
}

void EMdFValue::changeString(const std::string& str) {
  m_kind = kEVString;
  m_string = str;
  delete m_pList;
  m_pList = 0;
}
