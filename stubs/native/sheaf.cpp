// Stand-in for the native text database engine, which cannot be had: the results of
// topographic queries (sheaves, straws, matched objects) and flat sheaves.
#include "sheaf.h"
#include "mql.h"
#include "util.h"

static Sheaf s_empty_sheaf;
Sheaf* MQLExecEnv::m_EmptySheaf = &s_empty_sheaf;

static const char* tf(bool b) { return b ? "true" : "false"; }

// Calls f on each matched object of each straw of sheaf p (not deeper); nothing when p is 0.
template <class F>
static void eachInner(const Sheaf* p, F f) {
  if (!p) return;
  for (const Straw& s : p->m_list.m_straws)
    for (const MatchedObject& mo : s.m_objects) f(mo);
}

// A number value as a number: id_d, integer or enumeration value; 0 for other kinds.
static long asLong(const EMdFValue& v) {
  switch (v.getKind()) {
    case kEVInt: return v.getInt();
    case kEVEnum: return v.getEnum();
    case kEVID_D: return v.getID_D();
    default: return 0;
  }
}

// The labels of enumeration feature i (a list's joined by DEFAULT_LIST_DELIMITER; a value
// without a label is its number); "" when feature i is not an enumeration.
static std::string enumText(const MatchedObject& mo, int i) {
  const MODescriptor* d = mo.m_pDescriptor.get();
  if (!d || i < 0 || (size_t)i >= mo.m_values.size() || (size_t)i >= d->enum_ids.size() ||
      !d->enum_ids[i] || (size_t)i >= d->enum_labels.size())
    return "";
  const std::map<long, std::string>& labels = d->enum_labels[i];
  auto one = [&](long n) {
    auto it = labels.find(n);
    return it == labels.end() ? std::to_string(n) : it->second;
  };
  const EMdFValue& v = mo.m_values[i];
  IntegerList* pList = v.getIntegerList();
  if (!pList) return one(asLong(v));
  std::string r;
  bool first = true;
  for (long n : pList->items()) {
    r += (first ? "" : DEFAULT_LIST_DELIMITER) + one(n);
    first = false;
  }
  return r;
}

// ---- MatchedObject

MatchedObject::MatchedObject(long mokind)
    : m_kind((eMOKind)mokind), m_id_d(0), m_pSheaf(0), m_focus(false), m_retrieve(true) {}

MatchedObject::MatchedObject(const MatchedObject& other) : m_pSheaf(0) { *this = other; }

MatchedObject& MatchedObject::operator=(const MatchedObject& other) {
  if (this == &other) return *this;
  Sheaf* pSheaf = other.m_pSheaf ? new Sheaf(*other.m_pSheaf) : 0;
  delete m_pSheaf;
  m_pSheaf = pSheaf;
  m_kind = other.m_kind;
  m_id_d = other.m_id_d;
  m_monads = other.m_monads;
  m_focus = other.m_focus;
  m_retrieve = other.m_retrieve;
  m_marks = other.m_marks;
  m_values = other.m_values;
  m_pDescriptor = other.m_pDescriptor;
  return *this;
}

MatchedObject::~MatchedObject() { delete m_pSheaf; }

SetOfMonads MatchedObject::getMonads() const { return m_monads; }
id_d_t MatchedObject::getID_D() const { return m_id_d; }
Sheaf* MatchedObject::getSheaf() const { return m_pSheaf ? m_pSheaf : MQLExecEnv::m_EmptySheaf; }
bool MatchedObject::sheafIsEmpty() const { return !m_pSheaf || m_pSheaf->m_list.isEmpty(); }
eMOKind MatchedObject::getKind() const { return m_kind; }
bool MatchedObject::isID_M() const { return m_kind == kMOKID_M; }
bool MatchedObject::isInstObject() const { return isID_D(); }
bool MatchedObject::isID_D() const { return m_kind == kMOKID_D; }
bool MatchedObject::isEMPTY_mo() const { return m_kind == kMOKEMPTY_mo; }
bool MatchedObject::getFocus() const { return m_focus; }
std::string MatchedObject::getMarksString() const { return m_marks; }
bool MatchedObject::getRetrieve() const { return m_retrieve; }

int MatchedObject::countObjects(bool retrievable) const {
  int n = (!retrievable || m_retrieve) ? 1 : 0;
  eachInner(m_pSheaf, [&](const MatchedObject& mo) { n += mo.countObjects(retrievable); });
  return n;
}

int MatchedObject::countObjectsFromObjectType(const std::string& otn, bool retrievable) const {
  int n = ((!retrievable || m_retrieve) && toLower(getObjectTypeName()) == toLower(otn)) ? 1 : 0;
  eachInner(m_pSheaf, [&](const MatchedObject& mo) { n += mo.countObjectsFromObjectType(otn, retrievable); });
  return n;
}

int MatchedObject::countStraws() const { return m_pSheaf ? m_pSheaf->countStraws() : 0; }

void MatchedObject::getSOM(SetOfMonads& som, bool retrievable) const {
  if (!retrievable || m_retrieve) som.unionWith(m_monads);
  eachInner(m_pSheaf, [&](const MatchedObject& mo) { mo.getSOM(som, retrievable); });
}

void MatchedObject::harvestMarks(String2SOMMap* HarvestedMarks, bool all) const {
  if (!HarvestedMarks) return;
  if (all || m_retrieve)
    for (const std::string& mark : split(m_marks, '`'))
      if (!mark.empty()) (*HarvestedMarks)[mark].unionWith(m_monads);
  eachInner(m_pSheaf, [&](const MatchedObject& mo) { mo.harvestMarks(HarvestedMarks, all); });
}

std::string MatchedObject::getFeatureAsString(int FeatureNo) const {
  const EMdFValue* v = getEMdFValue(FeatureNo);
  if (!v) return "";
  std::string label = enumText(*this, FeatureNo);
  return label.empty() ? v->toString() : label;
}

long MatchedObject::getFeatureAsLong(int FeatureNo) const {
  const EMdFValue* v = getEMdFValue(FeatureNo);
  return v ? asLong(*v) : 0;
}

const EMdFValue* MatchedObject::getEMdFValue(int Index) const {
  return (Index >= 0 && (size_t)Index < m_values.size()) ? &m_values[Index] : 0;
}

const EMdFValue* MatchedObject::getEMdFValue(const std::string& FeatureName) const {
  return getEMdFValue(getEMdFValueIndex(FeatureName));
}

int MatchedObject::getEMdFValueIndex(const std::string& FeatureName) const {
  if (!m_pDescriptor) return -1;
  const std::vector<std::string>& names = m_pDescriptor->feature_names;
  for (size_t i = 0; i < names.size(); ++i)
    if (toLower(names[i]) == toLower(FeatureName)) return (int)i;
  return -1;
}

StringList MatchedObject::getFeatureList() const {
  StringList l;
  if (m_pDescriptor)
    for (const std::string& name : m_pDescriptor->feature_names) l.addStringBack(name);
  return l;
}

size_t MatchedObject::getNoOfEMdFValues() const { return m_values.size(); }
std::string MatchedObject::getEnumLabel(int Index) const { return enumText(*this, Index); }
std::string MatchedObject::getObjectTypeName() const { return m_pDescriptor ? m_pDescriptor->object_type_name : ""; }
long MatchedObject::getObjectTypeId() const { return m_pDescriptor ? m_pDescriptor->object_type_id : NIL; }

// The name of feature i; "" when the descriptor does not name it.
static std::string featureName(const MatchedObject& mo, size_t i) {
  const MODescriptor* d = mo.m_pDescriptor.get();
  return (d && i < d->feature_names.size()) ? d->feature_names[i] : "";
}

void MatchedObject::printConsole(EMdFOutput* pOut, bool is_retrieval) const {
  if (is_retrieval && !m_retrieve) return;
  pOut->out("[ " + getObjectTypeName() + " id_d=" + std::to_string(m_id_d) + " ");
  m_monads.printConsole(pOut);
  pOut->out(std::string(" focus=") + tf(m_focus));
  if (!m_marks.empty()) pOut->out(" marks=" + m_marks);
  if (!m_values.empty()) {
    pOut->out(" (");
    for (size_t i = 0; i < m_values.size(); ++i)
      pOut->out((i ? ", " : "") + featureName(*this, i) + "=" + jsonQuote(getFeatureAsString((int)i)));
    pOut->out(")");
  }
  if (!sheafIsEmpty()) {
    pOut->out(" ");
    m_pSheaf->printConsole(pOut);
  }
  pOut->out(" ]");
}

void MatchedObject::printXML(EMdFOutput* pOut, bool is_retrieval) const {
  if (is_retrieval && !m_retrieve) return;
  pOut->out("<matched_object object_type_name=\"" + xmlEscape(getObjectTypeName()) + "\" focus=\"" +
            tf(m_focus) + "\" id_d=\"" + std::to_string(m_id_d) + "\"" +
            (m_marks.empty() ? "" : " marks=\"" + xmlEscape(m_marks) + "\"") + ">");
  pOut->increaseIndentLevel();
  pOut->newline();
  m_monads.printXML(pOut);
  if (!m_values.empty()) {
    pOut->newline();
    pOut->out("<features>");
    pOut->increaseIndentLevel();
    for (size_t i = 0; i < m_values.size(); ++i) {
      pOut->newline();
      pOut->out("<feature feature_name=\"" + xmlEscape(featureName(*this, i)) + "\">" +
                xmlEscape(getFeatureAsString((int)i)) + "</feature>");
    }
    pOut->decreaseIndentLevel();
    pOut->newline();
    pOut->out("</features>");
  }
  if (!sheafIsEmpty()) {
    pOut->newline();
    m_pSheaf->printXML(pOut);
  }
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out("</matched_object>");
}

void MatchedObject::printJSON(EMdFOutput* pOut, bool is_retrieval) const {
  if (is_retrieval && !m_retrieve) return;
  pOut->out("{\"object_type_name\":" + jsonQuote(getObjectTypeName()) + ",\"id_d\":" + std::to_string(m_id_d) +
            ",\"focus\":" + tf(m_focus) + ",\"marks\":" + jsonQuote(m_marks) + ",\"monads\":");
  m_monads.printJSON(pOut);
  pOut->out(",\"features\":{");
  for (size_t i = 0; i < m_values.size(); ++i)
    pOut->out((i ? "," : "") + jsonQuote(featureName(*this, i)) + ":" + jsonQuote(getFeatureAsString((int)i)));
  pOut->out("}");
  if (!sheafIsEmpty()) {
    pOut->out(",\"sheaf\":");
    m_pSheaf->printJSON(pOut);
  }
  pOut->out("}");
}

// ---- Straw iterators

StrawIterator::StrawIterator() : m_pList(0), m_index(0) {}
StrawIterator::StrawIterator(const StrawIterator& other) = default;
bool StrawIterator::hasNext() const { return m_pList && m_index < m_pList->size(); }
MatchedObject* StrawIterator::next() { return hasNext() ? &(*m_pList)[m_index++] : 0; }
MatchedObject* StrawIterator::current() { return hasNext() ? &(*m_pList)[m_index] : 0; }

StrawConstIterator::StrawConstIterator() : m_pList(0), m_index(0) {}
StrawConstIterator::StrawConstIterator(const StrawConstIterator& other) = default;
bool StrawConstIterator::hasNext() const { return m_pList && m_index < m_pList->size(); }
const MatchedObject* StrawConstIterator::next() { return hasNext() ? &(*m_pList)[m_index++] : 0; }
const MatchedObject* StrawConstIterator::current() const { return hasNext() ? &(*m_pList)[m_index] : 0; }

// ---- Straw

Straw::~Straw() {}
Straw::Straw(const Straw& other) : m_objects(other.m_objects) {}
StrawConstIterator Straw::const_iterator() const { return StrawConstIterator(&m_objects); }
monad_m Straw::getLast() const { return m_objects.empty() ? 0 : m_objects.back().m_monads.last(); }

// The matched objects of a straw or a flat straw: on the console after open, in XML between
// start and end, in JSON as a list.
static void printObjectsConsole(EMdFOutput* pOut, const std::string& open, const std::vector<MatchedObject>& objects) {
  pOut->out(open);
  for (const MatchedObject& mo : objects) {
    pOut->out(" ");
    mo.printConsole(pOut, false);
  }
  pOut->out(" >");
}

static void printObjectsXML(EMdFOutput* pOut, const std::string& start, const std::string& end, const std::vector<MatchedObject>& objects) {
  pOut->out(start);
  pOut->increaseIndentLevel();
  for (const MatchedObject& mo : objects) {
    pOut->newline();
    mo.printXML(pOut, false);
  }
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out(end);
}

static void printObjectsJSON(EMdFOutput* pOut, const std::vector<MatchedObject>& objects) {
  pOut->out("[");
  for (size_t i = 0; i < objects.size(); ++i) {
    if (i) pOut->out(",");
    objects[i].printJSON(pOut, false);
  }
  pOut->out("]");
}

void Straw::printConsole(EMdFOutput* pOut) const { printObjectsConsole(pOut, "<", m_objects); }
void Straw::printXML(EMdFOutput* pOut) const { printObjectsXML(pOut, "<straw>", "</straw>", m_objects); }
void Straw::printJSON(EMdFOutput* pOut) const { printObjectsJSON(pOut, m_objects); }

int Straw::countObjects(bool one_constituent) const {
  int n = 0;
  for (const MatchedObject& mo : m_objects) n += mo.countObjects(one_constituent);
  return n;
}

int Straw::countObjectsFromObjectType(const std::string& object_type, bool one_constituent) const {
  int n = 0;
  for (const MatchedObject& mo : m_objects) n += mo.countObjectsFromObjectType(object_type, one_constituent);
  return n;
}

int Straw::countStraws() const {
  int n = 1;
  for (const MatchedObject& mo : m_objects) n += mo.countStraws();
  return n;
}

void Straw::getSOM(SetOfMonads& SOM, bool) const {
  for (const MatchedObject& mo : m_objects) mo.getSOM(SOM, false);
}

void Straw::harvestMarks(String2SOMMap* pMap, bool) const {
  for (const MatchedObject& mo : m_objects) mo.harvestMarks(pMap, true);
}

// ---- Sheaf iterators

SheafIterator::SheafIterator() : m_pList(0), m_it() {}
SheafIterator::SheafIterator(const SheafIterator& other) : m_pList(other.m_pList), m_it(other.m_it) {}
bool SheafIterator::hasNext() const { return m_pList && m_it != m_pList->end(); }
Straw* SheafIterator::next() { return hasNext() ? &*m_it++ : 0; }
Straw* SheafIterator::current() { return hasNext() ? &*m_it : 0; }

SheafConstIterator::SheafConstIterator() : m_pList(0), m_it() {}
SheafConstIterator::SheafConstIterator(const SheafConstIterator& other) : m_pList(other.m_pList), m_it(other.m_it) {}
bool SheafConstIterator::hasNext() const { return m_pList && m_it != m_pList->end(); }
const Straw* SheafConstIterator::next() { return hasNext() ? &*m_it++ : 0; }
const Straw* SheafConstIterator::current() const { return hasNext() ? &*m_it : 0; }

// ---- ListOfStraws

ListOfStraws::~ListOfStraws() {}
ListOfStraws::ListOfStraws(const ListOfStraws& other) : m_straws(other.m_straws) {}
SheafIterator ListOfStraws::iterator() { return SheafIterator(&m_straws); }
SheafConstIterator ListOfStraws::const_iterator() const { return SheafConstIterator(&m_straws); }
bool ListOfStraws::isEmpty() const { return m_straws.empty(); }
int ListOfStraws::size() const { return (int)m_straws.size(); }

void ListOfStraws::printLOSStartConsole(EMdFOutput* pOut) {
  pOut->out("<");
  pOut->increaseIndentLevel();
}

void ListOfStraws::printLOSEndConsole(EMdFOutput* pOut) {
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out(">");
}

void ListOfStraws::printConsole(EMdFOutput* pOut, bool print_brackets) const {
  if (print_brackets) printLOSStartConsole(pOut);
  for (const Straw& s : m_straws) {
    pOut->newline();
    s.printConsole(pOut);
  }
  if (print_brackets) printLOSEndConsole(pOut);
}

void ListOfStraws::printXML(EMdFOutput* pOut) const {
  for (const Straw& s : m_straws) {
    pOut->newline();
    s.printXML(pOut);
  }
}

void ListOfStraws::printJSON(EMdFOutput* pOut) const {
  bool first = true;
  for (const Straw& s : m_straws) {
    if (!first) pOut->out(",");
    s.printJSON(pOut);
    first = false;
  }
}

// ---- Sheaf

Sheaf::Sheaf(const Sheaf& other) : m_bFail(other.m_bFail), m_list(other.m_list) {}
Sheaf::~Sheaf() {}
bool Sheaf::isFail() const { return m_bFail; }
SheafIterator Sheaf::iterator() { return m_list.iterator(); }
SheafConstIterator Sheaf::const_iterator() const { return m_list.const_iterator(); }

void Sheaf::printConsole(EMdFOutput* pOut) const {
  printSheafStartConsole(pOut);
  if (m_bFail) pOut->out("failed ");
  m_list.printConsole(pOut, true);
}

void Sheaf::printXML(EMdFOutput* pOut) const {
  if (m_bFail) {
    pOut->out("<sheaf failed=\"true\">");
    pOut->increaseIndentLevel();
  } else {
    printSheafStartXML(pOut);
  }
  m_list.printXML(pOut);
  printSheafEndXML(pOut);
}

void Sheaf::printSheafStartConsole(EMdFOutput* pOut) { pOut->out("// "); }

void Sheaf::printSheafStartXML(EMdFOutput* pOut) {
  pOut->out("<sheaf>");
  pOut->increaseIndentLevel();
}

void Sheaf::printSheafEndXML(EMdFOutput* pOut) {
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out("</sheaf>");
}

void Sheaf::printDTD(EMdFOutput* pOut) {
  static const char* lines[] = {
      "<!ELEMENT sheaf (straw*)>",
      "<!ATTLIST sheaf failed (true|false) \"false\">",
      "<!ELEMENT straw (matched_object*)>",
      "<!ELEMENT matched_object (monad_set, features?, sheaf?)>",
      "<!ATTLIST matched_object object_type_name CDATA #REQUIRED focus (true|false) #REQUIRED "
      "id_d CDATA #REQUIRED marks CDATA #IMPLIED>",
      "<!ELEMENT monad_set (mse*)>",
      "<!ELEMENT mse EMPTY>",
      "<!ATTLIST mse first CDATA #REQUIRED last CDATA #REQUIRED>",
      "<!ELEMENT features (feature*)>",
      "<!ELEMENT feature (#PCDATA)>",
      "<!ATTLIST feature feature_name CDATA #REQUIRED>"};
  for (const char* l : lines) {
    pOut->out(l);
    pOut->newline();
  }
}

void Sheaf::printJSON(EMdFOutput* pOut) const {
  pOut->out(std::string("{\"failed\":") + tf(m_bFail) + ",\"straws\":[");
  m_list.printJSON(pOut);
  printSheafEndJSON(pOut, false);
}

void Sheaf::printSheafStartJSON(EMdFOutput* pOut, bool include_comma) {
  pOut->out(std::string(include_comma ? "," : "") + "{\"failed\":false,\"straws\":[");
}

void Sheaf::printSheafEndJSON(EMdFOutput* pOut, bool include_comma) {
  pOut->out(include_comma ? "]}," : "]}");
}

int Sheaf::countObjects(bool one_constituent) const {
  int n = 0;
  for (const Straw& s : m_list.m_straws) n += s.countObjects(one_constituent);
  return n;
}

int Sheaf::countObjectsFromObjectType(const std::string& object_type, bool one_constituent) const {
  int n = 0;
  for (const Straw& s : m_list.m_straws) n += s.countObjectsFromObjectType(object_type, one_constituent);
  return n;
}

int Sheaf::countStraws() const {
  int n = 0;
  for (const Straw& s : m_list.m_straws) n += s.countStraws();
  return n;
}

void Sheaf::getSOM(SetOfMonads& SOM, bool mustBeLinear) const {
  for (const Straw& s : m_list.m_straws) s.getSOM(SOM, mustBeLinear);
}

void Sheaf::harvestMarks(String2SOMMap* pMap, bool mustBeLinear) const {
  for (const Straw& s : m_list.m_straws) s.harvestMarks(pMap, mustBeLinear);
}

SetOfMonads Sheaf::getSOM(bool mustBeLinear) const {
  SetOfMonads som;
  getSOM(som, mustBeLinear);
  return som;
}

// ---- FlatStraw

FlatStrawConstIterator::FlatStrawConstIterator() : m_pStraw(0), m_index(0) {}
FlatStrawConstIterator::FlatStrawConstIterator(const FlatStraw* pFlatStraw) : m_pStraw(pFlatStraw), m_index(0) {}
FlatStrawConstIterator::FlatStrawConstIterator(const FlatStrawConstIterator& other) = default;
bool FlatStrawConstIterator::hasNext() const { return m_pStraw && m_index < m_pStraw->m_objects.size(); }
const MatchedObject* FlatStrawConstIterator::next() { return hasNext() ? &m_pStraw->m_objects[m_index++] : 0; }
const MatchedObject* FlatStrawConstIterator::current() const { return hasNext() ? &m_pStraw->m_objects[m_index] : 0; }

FlatStraw::FlatStraw(const std::string& searchSpace) : m_object_type_name(searchSpace) {}
FlatStraw::~FlatStraw() {}
FlatStrawConstIterator FlatStraw::const_iterator() const { return FlatStrawConstIterator(this); }
void FlatStraw::addMO(const MatchedObject* mo) { if (mo) m_objects.push_back(*mo); }
std::string FlatStraw::getObjectTypeName() const { return m_object_type_name; }

void FlatStraw::printConsole(EMdFOutput* pOut) const { printObjectsConsole(pOut, "< " + m_object_type_name, m_objects); }

void FlatStraw::printXML(EMdFOutput* pOut) const {
  printObjectsXML(pOut, "<flatstraw object_type_name=\"" + xmlEscape(m_object_type_name) + "\">", "</flatstraw>", m_objects);
}

void FlatStraw::printJSON(EMdFOutput* pOut) const {
  pOut->out("{\"object_type_name\":" + jsonQuote(m_object_type_name) + ",\"matched_objects\":");
  printObjectsJSON(pOut, m_objects);
  pOut->out("}");
}

// ---- FlatSheaf

FlatSheafConstIterator::FlatSheafConstIterator() : m_pSheaf(0), m_index(0) {}
FlatSheafConstIterator::FlatSheafConstIterator(const FlatSheaf* pFlatSheaf) : m_pSheaf(pFlatSheaf), m_index(0) {}
FlatSheafConstIterator::FlatSheafConstIterator(const FlatSheafConstIterator& other) = default;
FlatSheafConstIterator::~FlatSheafConstIterator() {}
bool FlatSheafConstIterator::hasNext() const { return m_pSheaf && m_index < m_pSheaf->m_straws.size(); }
FlatStraw* FlatSheafConstIterator::next() { return hasNext() ? m_pSheaf->m_straws[m_index++].second : 0; }
FlatStraw* FlatSheafConstIterator::current() const { return hasNext() ? m_pSheaf->m_straws[m_index].second : 0; }

FlatSheaf::FlatSheaf() : m_bFail(false), m_bAllTypes(true) {}

FlatSheaf::FlatSheaf(const std::vector<std::pair<long, std::string> >& object_types)
    : m_bFail(false), m_bAllTypes(false) {
  for (const auto& ot : object_types) m_straws.push_back({ot.first, new FlatStraw(ot.second)});
}

FlatSheaf::~FlatSheaf() {
  for (auto& s : m_straws) delete s.second;
}

bool FlatSheaf::addMO(const MatchedObject* mo) {
  if (!mo) return false;
  std::string otn = toLower(mo->getObjectTypeName());
  for (auto& s : m_straws)
    if (toLower(s.second->m_object_type_name) == otn) {
      s.second->addMO(mo);
      return true;
    }
  if (!m_bAllTypes) return false;
  m_straws.push_back({mo->getObjectTypeId(), new FlatStraw(mo->getObjectTypeName())});
  m_straws.back().second->addMO(mo);
  return true;
}

void FlatSheaf::setIsFail(bool bIsFail) { m_bFail = bIsFail; }
bool FlatSheaf::isFail() const { return m_bFail; }

void FlatSheaf::printConsole(EMdFOutput* pOut) const {
  pOut->out(m_bFail ? "// flat failed <" : "// flat <");
  pOut->increaseIndentLevel();
  for (const auto& s : m_straws) {
    pOut->newline();
    s.second->printConsole(pOut);
  }
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out(">");
}

void FlatSheaf::printXML(EMdFOutput* pOut) const {
  pOut->out(std::string("<flatsheaf failed=\"") + tf(m_bFail) + "\">");
  pOut->increaseIndentLevel();
  for (const auto& s : m_straws) {
    pOut->newline();
    s.second->printXML(pOut);
  }
  pOut->decreaseIndentLevel();
  pOut->newline();
  pOut->out("</flatsheaf>");
}

void FlatSheaf::printJSON(EMdFOutput* pOut) const {
  pOut->out(std::string("{\"failed\":") + tf(m_bFail) + ",\"flatstraws\":[");
  for (size_t i = 0; i < m_straws.size(); ++i) {
    if (i) pOut->out(",");
    m_straws[i].second->printJSON(pOut);
  }
  pOut->out("]}");
}

void FlatSheaf::printDTD(EMdFOutput* pOut) {
  pOut->out("<!ELEMENT flatsheaf (flatstraw*)>");
  pOut->newline();
  pOut->out("<!ATTLIST flatsheaf failed (true|false) \"false\">");
  pOut->newline();
  pOut->out("<!ELEMENT flatstraw (matched_object*)>");
  pOut->newline();
  pOut->out("<!ATTLIST flatstraw object_type_name CDATA #REQUIRED>");
  pOut->newline();
  Sheaf::printDTD(pOut);
}

void FlatSheaf::addFlatStraw(long object_type_id, FlatStraw* pFlatStraw) {
  if (!pFlatStraw) return;
  FlatStraw* pCopy = new FlatStraw(*pFlatStraw);
  for (auto& s : m_straws)
    if (s.first == object_type_id) {
      delete s.second;
      s.second = pCopy;
      return;
    }
  m_straws.push_back({object_type_id, pCopy});
}

FlatSheafConstIterator FlatSheaf::const_iterator() const { return FlatSheafConstIterator(this); }
