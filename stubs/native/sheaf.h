// Stand-in for the native text database engine, which cannot be had: the results of
// topographic queries. A sheaf is a list of straws; a straw is a row of matched objects, one per
// block; a matched object may hold the sheaf of its inner blocks. A flat sheaf has one flat
// straw per object type, holding that type's matched objects.
#ifndef QUABEVEL_SHEAF_H
#define QUABEVEL_SHEAF_H

#include <list>
#include <map>
#include <memory>
#include <string>
#include <vector>
#include "defines.h"
#include "lists.h"
#include "monads.h"
#include "output.h"
#include "value.h"

enum eMOKind { kMOKNIL_mo, kMOKEMPTY_mo, kMOKID_D, kMOKID_M };

#ifdef SWIG
class String2SOMMap;
#else
typedef std::map<std::string, SetOfMonads> String2SOMMap;

// What the matched objects of one block share: the object type and the features got.
struct MODescriptor {
  std::string object_type_name;
  long object_type_id;
  std::vector<std::string> feature_names;
  // Per feature: the enumeration id (0 when not an enumeration) and its labels.
  std::vector<long> enum_ids;
  std::vector<std::map<long, std::string> > enum_labels;
};
#endif

class Sheaf;

class MatchedObject {
 public:
  // An object of kind mokind (an eMOKind value) with no monads, features or inner sheaf.
  MatchedObject(long mokind);
  MatchedObject(const MatchedObject& other);
  virtual ~MatchedObject();
  SetOfMonads getMonads() const;
  id_d_t getID_D() const;
  // The inner sheaf, lent; MQLExecEnv::m_EmptySheaf when there is none.
  Sheaf* getSheaf() const;
  bool sheafIsEmpty() const;
  eMOKind getKind() const;
  bool isID_M() const;
  // An object read from the database: the same as isID_D().
  bool isInstObject() const;
  bool isID_D() const;
  bool isEMPTY_mo() const;
  bool getFocus() const;
  // The marks as written in the query, e.g. "`a`b"; "" when none.
  std::string getMarksString() const;
  bool getRetrieve() const;
  // This object and those of the inner sheaf (retrievable: only those to be retrieved).
  int countObjects(bool retrievable) const;
  int countObjectsFromObjectType(const std::string& otn, bool retrievable) const;
  // The straws of the inner sheaf, at every depth.
  int countStraws() const;
  // Adds the monads of this object and of the inner sheaf to som (retrievable: only those of
  // objects to be retrieved).
  void getSOM(SetOfMonads& som, bool retrievable) const;
  // Adds the monads of each marked object under each of its marks (all: not only objects to be
  // retrieved); a null map does nothing.
  void harvestMarks(String2SOMMap* HarvestedMarks, bool all) const;
  // The value of feature number FeatureNo (from 0, in GET order) as toString() gives it; "" out
  // of range. An enumeration value is its label.
  std::string getFeatureAsString(int FeatureNo) const;
  // The value as a number (id_d, integer or enumeration value); 0 out of range.
  long getFeatureAsLong(int FeatureNo) const;
  // The value, lent; 0 out of range or for an unknown name.
  const EMdFValue* getEMdFValue(int Index) const;
  const EMdFValue* getEMdFValue(const std::string& FeatureName) const;
  // -1 for an unknown name.
  int getEMdFValueIndex(const std::string& FeatureName) const;
  StringList getFeatureList() const;
  size_t getNoOfEMdFValues() const;
  // The label of enumeration feature Index; "" when it is not one.
  std::string getEnumLabel(int Index) const;
  std::string getObjectTypeName() const;
  long getObjectTypeId() const;
  // is_retrieval: print nothing unless the object is to be retrieved.
  void printConsole(EMdFOutput* pOut, bool is_retrieval) const;
  void printXML(EMdFOutput* pOut, bool is_retrieval) const;
  void printJSON(EMdFOutput* pOut, bool is_retrieval) const;
#ifndef SWIG
  MatchedObject& operator=(const MatchedObject& other);
  eMOKind m_kind;
  id_d_t m_id_d;
  SetOfMonads m_monads;
  Sheaf* m_pSheaf;  // owned; may be 0
  bool m_focus;
  bool m_retrieve;
  std::string m_marks;
  std::vector<EMdFValue> m_values;
  std::shared_ptr<const MODescriptor> m_pDescriptor;
#endif
};

// Walk the matched objects of a straw; next() gives the current one and moves on, 0 at the end.
class StrawIterator {
 public:
  StrawIterator();
  StrawIterator(const StrawIterator& other);
  bool hasNext() const;
  MatchedObject* next();
  MatchedObject* current();
#ifndef SWIG
  StrawIterator(std::vector<MatchedObject>* pList) : m_pList(pList), m_index(0) {}
 private:
  std::vector<MatchedObject>* m_pList;
  size_t m_index;
#endif
};

class StrawConstIterator {
 public:
  StrawConstIterator();
  StrawConstIterator(const StrawConstIterator& other);
  bool hasNext() const;
  const MatchedObject* next();
  const MatchedObject* current() const;
#ifndef SWIG
  StrawConstIterator(const std::vector<MatchedObject>* pList) : m_pList(pList), m_index(0) {}
 private:
  const std::vector<MatchedObject>* m_pList;
  size_t m_index;
#endif
};

class Straw {
 public:
  virtual ~Straw();
  Straw(const Straw& other);
  StrawConstIterator const_iterator() const;
  // The last monad of the straw's last matched object; 0 for an empty straw.
  monad_m getLast() const;
  // Every object is printed, to be retrieved or not.
  void printConsole(EMdFOutput* pOut) const;
  void printXML(EMdFOutput* pOut) const;
  void printJSON(EMdFOutput* pOut) const;
  // one_constituent: count only the objects to be retrieved.
  int countObjects(bool one_constituent) const;
  int countObjectsFromObjectType(const std::string& object_type, bool one_constituent) const;
  // This straw and the straws of its objects' inner sheaves, at every depth.
  int countStraws() const;
  // mustBeLinear is unused here and in the sheaf: the monads are added whatever their order.
  // Straws and sheaves take the monads and marks of every object, to be retrieved or not.
  void getSOM(SetOfMonads& SOM, bool mustBeLinear) const;
  void harvestMarks(String2SOMMap* pMap, bool mustBeLinear) const;
#ifndef SWIG
  Straw() {}
  std::vector<MatchedObject> m_objects;
#endif
};

// Walk the straws of a sheaf or list of straws; next() gives the current one and moves on,
// 0 at the end.
class SheafIterator {
 public:
  SheafIterator();
  SheafIterator(const SheafIterator& other);
  bool hasNext() const;
  Straw* next();
  Straw* current();
#ifndef SWIG
  SheafIterator(std::list<Straw>* pList) : m_pList(pList) { if (pList) m_it = pList->begin(); }
 private:
  std::list<Straw>* m_pList;
  std::list<Straw>::iterator m_it;
#endif
};

class SheafConstIterator {
 public:
  SheafConstIterator();
  SheafConstIterator(const SheafConstIterator& other);
  bool hasNext() const;
  const Straw* next();
  const Straw* current() const;
#ifndef SWIG
  SheafConstIterator(const std::list<Straw>* pList) : m_pList(pList) { if (pList) m_it = pList->begin(); }
 private:
  const std::list<Straw>* m_pList;
  std::list<Straw>::const_iterator m_it;
#endif
};

class ListOfStraws {
 public:
  virtual ~ListOfStraws();
  ListOfStraws(const ListOfStraws& other);
  SheafIterator iterator();
  SheafConstIterator const_iterator() const;
  bool isEmpty() const;
  int size() const;
  static void printLOSStartConsole(EMdFOutput* pOut);
  static void printLOSEndConsole(EMdFOutput* pOut);
  // print_brackets: with the list's start and end marks around it.
  void printConsole(EMdFOutput* pOut, bool print_brackets = true) const;
  // The straws only, one after another (JSON: separated by commas): the sheaf prints the rest.
  void printXML(EMdFOutput* pOut) const;
  void printJSON(EMdFOutput* pOut) const;
#ifndef SWIG
  ListOfStraws() {}
  std::list<Straw> m_straws;
#endif
};

class Sheaf {
 public:
  Sheaf(const Sheaf& other);
  virtual ~Sheaf();
  // A failed sheaf: the query did not match. An empty sheaf that did not fail is possible.
  // (Printed: XML <sheaf failed="true">, JSON "failed":true; the static starts print a sheaf
  // that did not fail.)
  bool isFail() const;
  SheafIterator iterator();
  SheafConstIterator const_iterator() const;
  void printConsole(EMdFOutput* pOut) const;
  void printXML(EMdFOutput* pOut) const;
  static void printSheafStartConsole(EMdFOutput* pOut);
  static void printSheafStartXML(EMdFOutput* pOut);
  static void printSheafEndXML(EMdFOutput* pOut);
  static void printDTD(EMdFOutput* pOut);
  void printJSON(EMdFOutput* pOut) const;
  // include_comma: a comma before the start (or after the end), between items of a list.
  static void printSheafStartJSON(EMdFOutput* pOut, bool include_comma);
  static void printSheafEndJSON(EMdFOutput* pOut, bool include_comma);
  // one_constituent: count only the objects to be retrieved.
  int countObjects(bool one_constituent) const;
  int countObjectsFromObjectType(const std::string& object_type, bool one_constituent) const;
  int countStraws() const;
  void getSOM(SetOfMonads& SOM, bool mustBeLinear) const;
  void harvestMarks(String2SOMMap* pMap, bool mustBeLinear) const;
  SetOfMonads getSOM(bool mustBeLinear) const;
#ifndef SWIG
  Sheaf(bool bFail = false) : m_bFail(bFail) {}
  Sheaf& operator=(const Sheaf& other) = default;
  bool m_bFail;
  ListOfStraws m_list;
#endif
};

class FlatStraw;

class FlatStrawConstIterator {
 public:
  FlatStrawConstIterator();
  FlatStrawConstIterator(const FlatStraw* pFlatStraw);
  FlatStrawConstIterator(const FlatStrawConstIterator& other);
  bool hasNext() const;
  const MatchedObject* next();
  const MatchedObject* current() const;
#ifndef SWIG
 private:
  const FlatStraw* m_pStraw;
  size_t m_index;
#endif
};

// The matched objects of one object type.
class FlatStraw {
 public:
  // searchSpace: the object type's name.
  FlatStraw(const std::string& searchSpace);
  virtual ~FlatStraw();
  FlatStrawConstIterator const_iterator() const;
  // Adds a copy of mo.
  void addMO(const MatchedObject* mo);
  void printConsole(EMdFOutput* pOut) const;
  void printXML(EMdFOutput* pOut) const;
  void printJSON(EMdFOutput* pOut) const;
  std::string getObjectTypeName() const;
#ifndef SWIG
  std::string m_object_type_name;
  std::vector<MatchedObject> m_objects;
#endif
};

class FlatSheaf;

class FlatSheafConstIterator {
 public:
  FlatSheafConstIterator();
  FlatSheafConstIterator(const FlatSheaf* pFlatSheaf);
  FlatSheafConstIterator(const FlatSheafConstIterator& other);
  virtual ~FlatSheafConstIterator();
  bool hasNext() const;
  FlatStraw* next();
  FlatStraw* current() const;
#ifndef SWIG
 private:
  const FlatSheaf* m_pSheaf;
  size_t m_index;
#endif
};

class FlatSheaf {
 public:
  // A flat sheaf that takes objects of every object type, making a straw per type as needed.
  FlatSheaf();
  virtual ~FlatSheaf();
  // Adds a copy of mo to the straw of its object type; false when the sheaf takes only some
  // object types and mo's is not one of them.
  bool addMO(const MatchedObject* mo);
  void setIsFail(bool bIsFail);
  bool isFail() const;
  void printConsole(EMdFOutput* pOut) const;
  void printXML(EMdFOutput* pOut) const;
  void printJSON(EMdFOutput* pOut) const;
  // Declares the flat sheaf's elements and all of Sheaf::printDTD's.
  static void printDTD(EMdFOutput* pOut);
  // Adds a copy of the straw, for object type id object_type_id (replacing a straw already kept
  // for it).
  void addFlatStraw(long object_type_id, FlatStraw* pFlatStraw);
  FlatSheafConstIterator const_iterator() const;
#ifndef SWIG
  // A flat sheaf that takes only the object types named (any case), with a straw for each.
  FlatSheaf(const std::vector<std::pair<long, std::string> >& object_types);
  FlatSheaf(const FlatSheaf&) = delete;
  FlatSheaf& operator=(const FlatSheaf&) = delete;
  bool m_bFail;
  bool m_bAllTypes;
  std::vector<std::pair<long, FlatStraw*> > m_straws;  // owned
#endif
};

#endif
