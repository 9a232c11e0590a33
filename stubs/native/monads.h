// Stand-in for the native text database engine, which cannot be had: sets of monads (numbered
// text positions) kept as sorted, disjoint, non-adjacent ranges.
#ifndef QUABEVEL_MONADS_H
#define QUABEVEL_MONADS_H

#include <ostream>
#include <string>
#include <vector>
#include "defines.h"
#include "output.h"

// A range of monads; both ends inclusive.
class MonadSetElement {
 public:
  MonadSetElement(monad_m first, monad_m last);
  MonadSetElement(monad_m unit);
  bool subsumes(const MonadSetElement& rhs) const;
  bool equals(const MonadSetElement& rhs) const;
  monad_m first() const;
  monad_m last() const;
  void offset(monad_m offset);
  void printConsole(EMdFOutput* Output) const;
  void printXML(EMdFOutput* Output) const;
  void printJSON(EMdFOutput* Output) const;
  bool isBefore(const MonadSetElement& Other) const;
  bool isBefore(monad_m Other) const;
#ifndef SWIG
  MonadSetElement() : m_first(0), m_last(0) {}
  monad_m m_first, m_last;
#endif
};

class SetOfMonads;

// Walks the ranges of a set; next() gives the current range and moves on. Past the end, next()
// and current() give the element 0-0.
class SOMConstIterator {
 public:
  SOMConstIterator();
  SOMConstIterator(const SOMConstIterator& other);
  bool hasNext() const;
  const MonadSetElement& next();
  const MonadSetElement& current() const;
#ifndef SWIG
  SOMConstIterator(const std::vector<MonadSetElement>* pList) : m_pList(pList), m_index(0) {}
 private:
  const std::vector<MonadSetElement>* m_pList;
  size_t m_index;
#endif
};

// Walks the monads of a set one by one; next() gives the current monad and moves on. Past the
// end, next() and current() give 0.
class SOMConstMonadIterator {
 public:
  SOMConstMonadIterator();
  SOMConstMonadIterator(const SetOfMonads& som);
  SOMConstMonadIterator(const SOMConstMonadIterator& other);
  bool hasNext() const;
  monad_m next();
  monad_m current() const;
#ifndef SWIG
 private:
  const std::vector<MonadSetElement>* m_pList;
  size_t m_index;
  monad_m m_monad;
#endif
};

class SetOfMonads {
 public:
  // An empty set's first() and last() are both 0.
  monad_m first() const;
  monad_m last() const;
  SOMConstIterator const_iterator() const;
  std::ostream& putme(std::ostream& s) const;
  // Text form: "{ 1-3, 5 }"; "{ }" when empty.
  std::string toString() const;
  void fromString(const std::string& txt);
  void printConsole(EMdFOutput* pOut) const;
  void printXML(EMdFOutput* pOut) const;
  void printJSON(EMdFOutput* pOut) const;
  SetOfMonads();
  SetOfMonads(const SetOfMonads& other);
  // Reads the text form, as fromString does.
  SetOfMonads(const std::string& txt);
  // Reads the first-monads form, as fromCompactStringFM(txt, M) does.
  SetOfMonads(const std::string& txt, monad_m M);
  SetOfMonads(monad_m m);
  SetOfMonads(monad_m m, monad_m M);
  // Every monad of this set is in s.
  bool part_of(const SetOfMonads& s) const;
  // This set's first monad is in s.
  bool starts_in(const SetOfMonads& s) const;
  void unionWith(const SetOfMonads& s);
  void difference(const SetOfMonads& other);
  static SetOfMonads intersect(const SetOfMonads& s1, const SetOfMonads& s2);
  static bool overlap(const SetOfMonads& s1, const SetOfMonads& s2);
  void addMSE(MonadSetElement mse);
  void add(monad_m m);
  // m > M adds nothing.
  void add(monad_m m, monad_m M);
  bool equals(const SetOfMonads& s) const;
  monad_m getCardinality() const;
  bool isMemberOf(monad_m monad) const;
  // The hint is unused: membership is looked up from the start.
  bool isMemberOf(monad_m monad, SOMConstIterator& hint) const;
  bool hasMonadsInRange(monad_m m, monad_m M) const;
  // Some gap between two ranges is wider than gap_size monads.
  bool hasLargerGap(monad_m gap_size) const;
  bool isEmpty() const;
  // Removes the monads of doomed, wherever they lie in this set.
  void removeMSE(const MonadSetElement& doomed);
  // m lies in a gap between two ranges of this set; M gets the gap's last monad.
  bool gapExists(monad_m m, monad_m& M) const;
  void offset(monad_m m);
  void clear();
  // This set with the range m-M added; this set stays as it is.
  SetOfMonads fillInsertRange(monad_m m, monad_m M) const;
  // Compact form: "1-3,5", without braces or spaces.
  std::string toCompactString() const;
  void fromCompactString(const std::string& txt);
  // First-monads form: the first monad of each run, in and out of the set by turns, starting
  // with an inner run; a set that reaches doc_length needs no closing entry. Written with
  // commas, always with the closing entry: { 1-3, 7 } is "1,4,7,8".
  std::string toCompactStringFM() const;
  void fromCompactStringFM(const std::string& txt, monad_m doc_length);
  bool hasOnlyOneMSE() const;
  // This set with every gap narrower than gaps_smaller_than monads filled; this set stays as it is.
  SetOfMonads fillGaps(monad_m gaps_smaller_than) const;
#ifndef SWIG
  SetOfMonads& operator=(const SetOfMonads& other) = default;
  const std::vector<MonadSetElement>& ranges() const { return m_ranges; }
 private:
  std::vector<MonadSetElement> m_ranges;
#endif
};

// The monads of the_som within P monads of the hit hit_start-hit_end (the hit's own included).
SetOfMonads fill_with_largest_proximity(const SetOfMonads& the_som, monad_m hit_start, monad_m hit_end, monad_m P);

#endif
