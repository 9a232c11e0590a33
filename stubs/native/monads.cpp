// Stand-in for the native text database engine, which cannot be had: sets of monads (numbered
// text positions) kept as sorted, disjoint, non-adjacent ranges.
#include "monads.h"
#include <algorithm>
#include <cctype>
#include "util.h"

// ---- MonadSetElement ----

MonadSetElement::MonadSetElement(monad_m first, monad_m last) : m_first(first), m_last(last) {}
MonadSetElement::MonadSetElement(monad_m unit) : m_first(unit), m_last(unit) {}
bool MonadSetElement::subsumes(const MonadSetElement& rhs) const {
  return m_first <= rhs.m_first && rhs.m_last <= m_last;
}
bool MonadSetElement::equals(const MonadSetElement& rhs) const {
  return m_first == rhs.m_first && m_last == rhs.m_last;
}
monad_m MonadSetElement::first() const { return m_first; }
monad_m MonadSetElement::last() const { return m_last; }
void MonadSetElement::offset(monad_m offset) {
  m_first += offset;
  m_last += offset;
}

static std::string mseText(const MonadSetElement& e) {
  return e.m_first == e.m_last ? std::to_string(e.m_first)
                               : std::to_string(e.m_first) + "-" + std::to_string(e.m_last);
}
static std::string mseXML(const MonadSetElement& e) {
  return "<mse first=\"" + std::to_string(e.m_first) + "\" last=\"" + std::to_string(e.m_last) + "\"/>";
}
static std::string mseJSON(const MonadSetElement& e) {
  return "{\"first\":" + std::to_string(e.m_first) + ",\"last\":" + std::to_string(e.m_last) + "}";
}

void MonadSetElement::printConsole(EMdFOutput* Output) const { Output->out(mseText(*this)); }
void MonadSetElement::printXML(EMdFOutput* Output) const { Output->out(mseXML(*this)); }
void MonadSetElement::printJSON(EMdFOutput* Output) const { Output->out(mseJSON(*this)); }
bool MonadSetElement::isBefore(const MonadSetElement& Other) const { return m_last < Other.m_first; }
bool MonadSetElement::isBefore(monad_m Other) const { return m_last < Other; }

// What an iterator past its end gives: the empty element 0-0, fresh each time.
static const MonadSetElement& noElement() {
  static MonadSetElement none;
  none = MonadSetElement();
  return none;
}

// ---- SOMConstIterator ----

SOMConstIterator::SOMConstIterator() : m_pList(nullptr), m_index(0) {}
SOMConstIterator::SOMConstIterator(const SOMConstIterator& other) = default;
bool SOMConstIterator::hasNext() const { return m_pList && m_index < m_pList->size(); }
const MonadSetElement& SOMConstIterator::next() {
  if (!hasNext()) return noElement();
  return (*m_pList)[m_index++];
}
const MonadSetElement& SOMConstIterator::current() const {
  return hasNext() ? (*m_pList)[m_index] : noElement();
}

// ---- SOMConstMonadIterator ----

SOMConstMonadIterator::SOMConstMonadIterator() : m_pList(nullptr), m_index(0), m_monad(0) {}
SOMConstMonadIterator::SOMConstMonadIterator(const SetOfMonads& som)
    : m_pList(&som.ranges()), m_index(0), m_monad(som.first()) {}
SOMConstMonadIterator::SOMConstMonadIterator(const SOMConstMonadIterator& other) = default;
bool SOMConstMonadIterator::hasNext() const { return m_pList && m_index < m_pList->size(); }
monad_m SOMConstMonadIterator::next() {
  if (!hasNext()) return 0;
  monad_m m = m_monad;
  if (m_monad < (*m_pList)[m_index].m_last) ++m_monad;
  else if (++m_index < m_pList->size()) m_monad = (*m_pList)[m_index].m_first;
  return m;
}
monad_m SOMConstMonadIterator::current() const { return hasNext() ? m_monad : 0; }

// ---- SetOfMonads ----

// Index of the first range whose last monad is m or later.
static size_t lowerBound(const std::vector<MonadSetElement>& v, monad_m m) {
  return std::lower_bound(v.begin(), v.end(), m, [](const MonadSetElement& e, monad_m x) { return e.m_last < x; }) - v.begin();
}

static void skipSpace(const std::string& s, size_t& i) {
  while (i < s.size() && std::isspace((unsigned char)s[i])) ++i;
}

// Reads a monad (digits after any whitespace, at most max) at s[i].
static bool readMonad(const std::string& s, size_t& i, monad_m& v, monad_m max = MAX_MONAD) {
  skipSpace(s, i);
  size_t b = i;
  v = 0;
  while (i < s.size() && std::isdigit((unsigned char)s[i]) && v <= max) v = v * 10 + (s[i++] - '0');
  return i > b && v <= max;
}

// Reads "a-b, c, ..." (any whitespace, any order; empty text is the empty list) into som.
static bool readRanges(const std::string& s, SetOfMonads& som) {
  size_t i = 0;
  skipSpace(s, i);
  while (i < s.size()) {
    monad_m a, b;
    if (!readMonad(s, i, a)) return false;
    skipSpace(s, i);
    b = a;
    if (i < s.size() && s[i] == '-') {
      ++i;
      if (!readMonad(s, i, b) || b < a) return false;
      skipSpace(s, i);
    }
    som.add(a, b);
    if (i == s.size()) break;
    if (s[i++] != ',') return false;
    skipSpace(s, i);
    if (i == s.size()) return false;
  }
  return true;
}

monad_m SetOfMonads::first() const { return m_ranges.empty() ? 0 : m_ranges.front().m_first; }
monad_m SetOfMonads::last() const { return m_ranges.empty() ? 0 : m_ranges.back().m_last; }
SOMConstIterator SetOfMonads::const_iterator() const { return SOMConstIterator(&m_ranges); }
std::ostream& SetOfMonads::putme(std::ostream& s) const { return s << toString(); }

std::string SetOfMonads::toString() const {
  std::string r = "{";
  for (size_t i = 0; i < m_ranges.size(); ++i) r += (i ? ", " : " ") + mseText(m_ranges[i]);
  return r + " }";
}

void SetOfMonads::fromString(const std::string& txt) {
  clear();
  std::string t = trim(txt);
  if (t.size() < 2 || t.front() != '{' || t.back() != '}') return;
  if (!readRanges(t.substr(1, t.size() - 2), *this)) clear();
}

void SetOfMonads::printConsole(EMdFOutput* pOut) const { pOut->out(toString()); }
void SetOfMonads::printXML(EMdFOutput* pOut) const {
  std::string r = "<monad_set>";
  for (const auto& e : m_ranges) r += mseXML(e);
  pOut->out(r + "</monad_set>");
}
void SetOfMonads::printJSON(EMdFOutput* pOut) const {
  std::string r = "[";
  for (size_t i = 0; i < m_ranges.size(); ++i) r += (i ? "," : "") + mseJSON(m_ranges[i]);
  pOut->out(r + "]");
}

SetOfMonads::SetOfMonads() {}
SetOfMonads::SetOfMonads(const SetOfMonads& other) : m_ranges(other.m_ranges) {}
SetOfMonads::SetOfMonads(const std::string& txt) { fromString(txt); }
SetOfMonads::SetOfMonads(const std::string& txt, monad_m M) { fromCompactStringFM(txt, M); }
SetOfMonads::SetOfMonads(monad_m m) { add(m); }
SetOfMonads::SetOfMonads(monad_m m, monad_m M) { add(m, M); }

bool SetOfMonads::part_of(const SetOfMonads& s) const {
  for (const auto& e : m_ranges) {
    size_t k = lowerBound(s.m_ranges, e.m_first);
    if (k == s.m_ranges.size() || !s.m_ranges[k].subsumes(e)) return false;
  }
  return true;
}

bool SetOfMonads::starts_in(const SetOfMonads& s) const { return !isEmpty() && s.isMemberOf(first()); }

void SetOfMonads::unionWith(const SetOfMonads& s) {
  for (const auto& e : s.m_ranges) addMSE(e);
}

void SetOfMonads::difference(const SetOfMonads& other) {
  for (const auto& e : other.m_ranges) removeMSE(e);
}

SetOfMonads SetOfMonads::intersect(const SetOfMonads& s1, const SetOfMonads& s2) {
  SetOfMonads r;
  const auto &a = s1.m_ranges, &b = s2.m_ranges;
  for (size_t i = 0, j = 0; i < a.size() && j < b.size();) {
    monad_m lo = std::max(a[i].m_first, b[j].m_first), hi = std::min(a[i].m_last, b[j].m_last);
    if (lo <= hi) r.m_ranges.emplace_back(lo, hi);
    if (a[i].m_last < b[j].m_last) ++i;
    else ++j;
  }
  return r;
}

bool SetOfMonads::overlap(const SetOfMonads& s1, const SetOfMonads& s2) {
  const auto &a = s1.m_ranges, &b = s2.m_ranges;
  for (size_t i = 0, j = 0; i < a.size() && j < b.size();) {
    if (std::max(a[i].m_first, b[j].m_first) <= std::min(a[i].m_last, b[j].m_last)) return true;
    if (a[i].m_last < b[j].m_last) ++i;
    else ++j;
  }
  return false;
}

void SetOfMonads::addMSE(MonadSetElement mse) { add(mse.m_first, mse.m_last); }
void SetOfMonads::add(monad_m m) { add(m, m); }

void SetOfMonads::add(monad_m m, monad_m M) {
  if (m > M) return;
  // Ranges from the first that touches m-M (overlapping or adjacent) merge into one.
  size_t b = lowerBound(m_ranges, m - 1), e = b;
  for (; e < m_ranges.size() && m_ranges[e].m_first <= M + 1; ++e) {
    m = std::min(m, m_ranges[e].m_first);
    M = std::max(M, m_ranges[e].m_last);
  }
  m_ranges.erase(m_ranges.begin() + b, m_ranges.begin() + e);
  m_ranges.insert(m_ranges.begin() + b, MonadSetElement(m, M));
}

bool SetOfMonads::equals(const SetOfMonads& s) const {
  return std::equal(m_ranges.begin(), m_ranges.end(), s.m_ranges.begin(), s.m_ranges.end(),
                    [](const MonadSetElement& x, const MonadSetElement& y) { return x.equals(y); });
}

monad_m SetOfMonads::getCardinality() const {
  monad_m n = 0;
  for (const auto& e : m_ranges) n += e.m_last - e.m_first + 1;
  return n;
}

bool SetOfMonads::isMemberOf(monad_m monad) const {
  size_t k = lowerBound(m_ranges, monad);
  return k < m_ranges.size() && m_ranges[k].m_first <= monad;
}
bool SetOfMonads::isMemberOf(monad_m monad, SOMConstIterator&) const { return isMemberOf(monad); }

bool SetOfMonads::hasMonadsInRange(monad_m m, monad_m M) const {
  size_t k = lowerBound(m_ranges, m);
  return m <= M && k < m_ranges.size() && m_ranges[k].m_first <= M;
}

bool SetOfMonads::hasLargerGap(monad_m gap_size) const {
  for (size_t i = 1; i < m_ranges.size(); ++i)
    if (m_ranges[i].m_first - m_ranges[i - 1].m_last - 1 > gap_size) return true;
  return false;
}

bool SetOfMonads::isEmpty() const { return m_ranges.empty(); }

void SetOfMonads::removeMSE(const MonadSetElement& doomed) {
  std::vector<MonadSetElement> r;
  for (const auto& e : m_ranges) {
    if (e.m_last < doomed.m_first || e.m_first > doomed.m_last) {
      r.push_back(e);
      continue;
    }
    if (e.m_first < doomed.m_first) r.emplace_back(e.m_first, doomed.m_first - 1);
    if (e.m_last > doomed.m_last) r.emplace_back(doomed.m_last + 1, e.m_last);
  }
  m_ranges.swap(r);
}

bool SetOfMonads::gapExists(monad_m m, monad_m& M) const {
  size_t k = lowerBound(m_ranges, m);
  if (k == 0 || k == m_ranges.size() || m_ranges[k].m_first <= m) return false;
  M = m_ranges[k].m_first - 1;
  return true;
}

void SetOfMonads::offset(monad_m m) {
  for (auto& e : m_ranges) e.offset(m);
}

void SetOfMonads::clear() { m_ranges.clear(); }

SetOfMonads SetOfMonads::fillInsertRange(monad_m m, monad_m M) const {
  SetOfMonads r(*this);
  r.add(m, M);
  return r;
}

std::string SetOfMonads::toCompactString() const {
  std::string r;
  for (size_t i = 0; i < m_ranges.size(); ++i) r += (i ? "," : "") + mseText(m_ranges[i]);
  return r;
}

void SetOfMonads::fromCompactString(const std::string& txt) {
  clear();
  if (!readRanges(txt, *this)) clear();
}

std::string SetOfMonads::toCompactStringFM() const {
  std::string r;
  for (size_t i = 0; i < m_ranges.size(); ++i)
    r += (i ? "," : "") + std::to_string(m_ranges[i].m_first) + "," + std::to_string(m_ranges[i].m_last + 1);
  return r;
}

void SetOfMonads::fromCompactStringFM(const std::string& txt, monad_m doc_length) {
  clear();
  std::vector<monad_m> v;
  size_t i = 0;
  skipSpace(txt, i);
  while (i < txt.size()) {
    monad_m n;
    if (!readMonad(txt, i, n, MAX_MONAD + 1) || (!v.empty() && n <= v.back())) return;  // an end may be MAX_MONAD + 1
    v.push_back(n);
    skipSpace(txt, i);
    if (i < txt.size() && (txt[i++] != ',' || (skipSpace(txt, i), i == txt.size()))) return;
  }
  if (v.size() % 2) {
    if (doc_length < v.back()) return;
    v.push_back(doc_length + 1);
  }
  // Strictly rising starts keep the runs sorted and apart.
  for (size_t k = 0; k < v.size(); k += 2) m_ranges.emplace_back(v[k], v[k + 1] - 1);
}

bool SetOfMonads::hasOnlyOneMSE() const { return m_ranges.size() == 1; }

SetOfMonads SetOfMonads::fillGaps(monad_m gaps_smaller_than) const {
  SetOfMonads r;
  for (const auto& e : m_ranges) {
    if (!r.m_ranges.empty() && e.m_first - r.m_ranges.back().m_last - 1 < gaps_smaller_than)
      r.m_ranges.back().m_last = e.m_last;
    else
      r.m_ranges.push_back(e);
  }
  return r;
}

SetOfMonads fill_with_largest_proximity(const SetOfMonads& the_som, monad_m hit_start, monad_m hit_end, monad_m P) {
  return SetOfMonads::intersect(the_som, SetOfMonads(hit_start - P, hit_end + P));
}
