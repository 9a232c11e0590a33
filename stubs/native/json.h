// Stand-in for the native text database engine, which cannot be had: JSON values and a parser.
#ifndef QUABEVEL_JSON_H
#define QUABEVEL_JSON_H

#include <list>
#include <map>
#include <string>

enum eJSONValueKind { kJSONNull, kJSONBoolean, kJSONInteger, kJSONString, kJSONList, kJSONObject };

class JSONValue {
 public:
  JSONValue();
  JSONValue(bool b);
  JSONValue(long long i);
  // An empty value of that kind: false, 0, "", [] or {}.
  JSONValue(eJSONValueKind kind);
  JSONValue(const JSONValue& other);
  virtual ~JSONValue();
  eJSONValueKind getKind() const;
  std::string getString() const;
  bool getBoolean() const;
  long long getInteger() const;
  const std::list<JSONValue*>& getList() const;
  // Appends a copy of v to this list.
  void append(const JSONValue& v);
  // Adds a copy of v under key s, replacing one already there; keys keep insertion order.
  void addKeyValue(const std::string& s, const JSONValue& v);
  // The value under key, lent; 0 when there is none.
  JSONValue* getObjectValue(const std::string& key);
  const JSONValue* getObjectValue(const std::string& key) const;
  // The keys in insertion order.
  std::list<std::string> getObjectKeys() const;
  // Null, false, 0 and "" are false.
  bool isFalse() const;
  bool hasObjectKey(const std::string& key) const;
#ifndef SWIG
  JSONValue(const std::string& s);
  JSONValue& operator=(const JSONValue& other);
 private:
  void clear();
  eJSONValueKind m_kind;
  bool m_bool;
  long long m_int;
  std::string m_string;
  std::list<JSONValue*> m_list;
  std::list<std::string> m_keys;
  std::map<std::string, JSONValue*> m_object;
#endif
};

// The parsed value, new, or 0 on bad input; fileName only names the source in the error.
JSONValue* readAndParseJSONFromString(const std::string& str, const std::string& fileName);
// The parsed contents of file filename, new, or 0 when it cannot be read or parsed;
// file_description only names it in the error.
JSONValue* readAndParseJSONFromFile(const std::string& filename, const std::string& file_description);

#endif
