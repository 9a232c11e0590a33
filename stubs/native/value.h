// Stand-in for the native text database engine, which cannot be had: feature values.
#ifndef QUABEVEL_VALUE_H
#define QUABEVEL_VALUE_H

#include <map>
#include <string>
#include "defines.h"
#include "lists.h"
#include "monads.h"
#include "util.h"

enum eEVkind { kEVInt, kEVEnum, kEVID_D, kEVString, kEVListOfInteger, kEVListOfID_D, kEVSetOfMonads };

#ifdef SWIG
class EnumConstCache;
#else
// The labels of enumeration constants, by enumeration id and value.
class EnumConstCache {
 public:
  void add(long enum_id, long value, const std::string& label) { m_labels[enum_id][value] = label; }
  // The label, or "" when there is none.
  std::string getLabel(long enum_id, long value) const;
 private:
  std::map<long, std::map<long, std::string> > m_labels;
};
#endif

class EMdFValue {
 public:
  // The integer 0.
  EMdFValue();
  EMdFValue(const EMdFValue& other);
  // kind is kEVInt, kEVEnum or kEVID_D.
  EMdFValue(eEVkind kind, long i);
  EMdFValue(const std::string& str);
  EMdFValue(const SetOfMonads& som);
  // kind is kEVListOfInteger or kEVListOfID_D; the list is copied, and a null list is empty.
  EMdFValue(eEVkind kind, IntegerList* pIntegerList);
  virtual ~EMdFValue();
  eEVkind getKind() const;
  std::string getString() const;
  const SetOfMonads& getSOM() const;
  id_d_t getID_D() const;
  long getInt() const;
  long getEnum() const;
  // The list of a list value, lent; 0 for other kinds.
  IntegerList* getIntegerList() const;
  // this op other: numbers by value, strings by bytes; ~ and !~ match other as a regular
  // expression (ECMAScript) against this; HAS: this list holds other's number; IN: this value
  // is one of other's list.
  bool compare(const EMdFValue& other, eComparisonOp op) const;
  // Numbers in decimal, strings as they are, lists joined by DEFAULT_LIST_DELIMITER, sets of
  // monads in text form.
  std::string toString() const;
  // As toString(), but an enumeration value of enumeration enum_id is its label from pCache
  // (the number when pCache is null or has no label).
  std::string toString(long enum_id, EnumConstCache* pCache) const;
  // Makes this a string value.
  void changeString(const std::string& str);
#ifndef SWIG
  EMdFValue& operator=(const EMdFValue& other);
 private:
  eEVkind m_kind;
  long m_int;
  std::string m_string;
  SetOfMonads m_som;
  IntegerList* m_pList;
#endif
};

#endif
