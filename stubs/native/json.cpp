// Stand-in for the native text database engine, which cannot be had: JSON values and a parser.
#include "json.h"
#include <cctype>
#include <cerrno>
#include <cstdlib>
#include <cstring>
#include <fstream>
#include <iostream>
#include <sstream>
#include "util.h"

JSONValue::JSONValue() : m_kind(kJSONNull), m_bool(false), m_int(0) {}
JSONValue::JSONValue(bool b) : m_kind(kJSONBoolean), m_bool(b), m_int(0) {}
JSONValue::JSONValue(long long i) : m_kind(kJSONInteger), m_bool(false), m_int(i) {}
JSONValue::JSONValue(eJSONValueKind kind) : m_kind(kind), m_bool(false), m_int(0) {}
JSONValue::JSONValue(const std::string& s) : m_kind(kJSONString), m_bool(false), m_int(0), m_string(s) {}
JSONValue::JSONValue(const JSONValue& other) : m_kind(kJSONNull) { *this = other; }
JSONValue::~JSONValue() { clear(); }

void JSONValue::clear() {
  for (JSONValue* v : m_list) delete v;
  for (auto& kv : m_object) delete kv.second;
  m_list.clear();
  m_keys.clear();
  m_object.clear();
}

JSONValue& JSONValue::operator=(const JSONValue& other) {
  if (this == &other) return *this;
  clear();
  m_kind = other.m_kind;
  m_bool = other.m_bool;
  m_int = other.m_int;
  m_string = other.m_string;
  for (const JSONValue* v : other.m_list) m_list.push_back(new JSONValue(*v));
  m_keys = other.m_keys;
  for (const auto& kv : other.m_object) m_object[kv.first] = new JSONValue(*kv.second);
  return *this;
}

eJSONValueKind JSONValue::getKind() const { return m_kind; }
std::string JSONValue::getString() const { return m_string; }
bool JSONValue::getBoolean() const { return m_bool; }
long long JSONValue::getInteger() const { return m_int; }
const std::list<JSONValue*>& JSONValue::getList() const { return m_list; }

// Only a list takes it; other kinds stay as they are.
void JSONValue::append(const JSONValue& v) {
  if (m_kind == kJSONList) m_list.push_back(new JSONValue(v));
}

// Only an object takes it; other kinds stay as they are.
void JSONValue::addKeyValue(const std::string& s, const JSONValue& v) {
  if (m_kind != kJSONObject) return;
  JSONValue* copy = new JSONValue(v);  // before the map changes: v may be this or lie in it
  JSONValue*& slot = m_object[s];
  if (slot) delete slot;
  else m_keys.push_back(s);
  slot = copy;
}

JSONValue* JSONValue::getObjectValue(const std::string& key) {
  auto it = m_object.find(key);
  return it == m_object.end() ? 0 : it->second;
}
const JSONValue* JSONValue::getObjectValue(const std::string& key) const {
  return const_cast<JSONValue*>(this)->getObjectValue(key);
}
std::list<std::string> JSONValue::getObjectKeys() const { return m_keys; }

bool JSONValue::isFalse() const {
  return m_kind == kJSONNull || (m_kind == kJSONBoolean && !m_bool) || (m_kind == kJSONInteger && m_int == 0) ||
         (m_kind == kJSONString && m_string.empty());
}

bool JSONValue::hasObjectKey(const std::string& key) const { return m_object.count(key) > 0; }

namespace {
// A recursive-descent parser; every parse function returns 0 on bad input.
struct Parser {
  const std::string& s;
  size_t pos = 0;

  void ws() { while (pos < s.size() && std::isspace((unsigned char)s[pos])) ++pos; }
  bool eat(char c) {
    ws();
    if (pos < s.size() && s[pos] == c) { ++pos; return true; }
    return false;
  }
  bool word(const char* w) {
    std::string t(w);
    if (s.compare(pos, t.size(), t) != 0) return false;
    pos += t.size();
    return true;
  }
  bool hex4(unsigned& u) {
    if (pos + 4 > s.size()) return false;
    for (size_t i = pos; i < pos + 4; ++i)
      if (!std::isxdigit((unsigned char)s[i])) return false;
    u = (unsigned)std::stoul(s.substr(pos, 4), 0, 16);
    pos += 4;
    return true;
  }
  static void utf8(std::string& r, unsigned u) {
    if (u < 0x80) { r += (char)u; return; }
    if (u < 0x800) { r += (char)(0xC0 | u >> 6); }
    else {
      if (u < 0x10000) r += (char)(0xE0 | u >> 12);
      else { r += (char)(0xF0 | u >> 18); r += (char)(0x80 | ((u >> 12) & 0x3F)); }
      r += (char)(0x80 | ((u >> 6) & 0x3F));
    }
    r += (char)(0x80 | (u & 0x3F));
  }
  // After the opening quote.
  bool str(std::string& r) {
    while (pos < s.size()) {
      char c = s[pos++];
      if (c == '"') return true;
      if (c != '\\') { r += c; continue; }
      if (pos >= s.size()) return false;
      c = s[pos++];
      const char* from = "\"\\/bfnrt";
      const char* to = "\"\\/\b\f\n\r\t";
      if (const char* p = c ? std::strchr(from, c) : 0) { r += to[p - from]; continue; }
      unsigned u, lo;
      if (c != 'u' || !hex4(u)) return false;
      // A surrogate pair makes one character.
      if (u >= 0xD800 && u < 0xDC00 && word("\\u") && hex4(lo) && lo >= 0xDC00 && lo < 0xE000) u = 0x10000 + ((u - 0xD800) << 10) + (lo - 0xDC00);
      else if (u >= 0xD800 && u < 0xE000) return false;
      utf8(r, u);
    }
    return false;
  }
  JSONValue* value() {
    ws();
    if (pos >= s.size()) return 0;
    char c = s[pos];
    if (word("null")) return new JSONValue();
    if (word("true")) return new JSONValue(true);
    if (word("false")) return new JSONValue(false);
    if (c == '"') {
      ++pos;
      std::string r;
      return str(r) ? new JSONValue(r) : 0;
    }
    if (c == '-' || std::isdigit((unsigned char)c)) {
      const char* b = s.c_str() + pos;
      char* e;
      errno = 0;
      long long n = std::strtoll(b, &e, 10);
      if (e == b || errno == ERANGE) return 0;
      pos += e - b;
      return new JSONValue(n);
    }
    if (c != '[' && c != '{') return 0;
    ++pos;
    bool isList = c == '[';
    JSONValue* v = new JSONValue(isList ? kJSONList : kJSONObject);
    if (eat(isList ? ']' : '}')) return v;
    do {
      std::string key;
      if (!isList && !(eat('"') && str(key) && eat(':'))) break;
      JSONValue* item = value();
      if (!item) break;
      if (isList) v->append(*item);
      else v->addKeyValue(key, *item);
      delete item;
      if (eat(isList ? ']' : '}')) return v;
    } while (eat(','));
    delete v;
    return 0;
  }
};
}  // namespace

JSONValue* readAndParseJSONFromString(const std::string& str, const std::string& fileName) {
  Parser p{str};
  JSONValue* v = p.value();
  p.ws();
  if (v && p.pos == str.size()) return v;
  delete v;
  std::cerr << "JSON parse error in " << fileName << " near position " << p.pos << std::endl;
  return 0;
}

JSONValue* readAndParseJSONFromFile(const std::string& filename, const std::string& file_description) {
  std::ifstream in(filename, std::ios::binary);
  if (!in) {
    std::cerr << "cannot read " << file_description << " (" << filename << ")" << std::endl;
    return 0;
  }
  std::stringstream ss;
  ss << in.rdbuf();
  return readAndParseJSONFromString(ss.str(), file_description);
}
