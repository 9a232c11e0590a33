// Stand-in for the native text database engine, which cannot be had: full-text search.
#include "fts.h"
#include <algorithm>
#include <cctype>
#include <memory>
#include <vector>

// ---- filters ----

EmdrosFTSStringFilter::EmdrosFTSStringFilter() : m_pNext(0), m_bOwnsNext(false) {}
EmdrosFTSStringFilter::~EmdrosFTSStringFilter() {
  if (m_bOwnsNext) delete m_pNext;
}

std::string EmdrosFTSStringFilter::process(const std::string& input, bool& bSkipThis) {
  bSkipThis = false;
  std::string s = filter(input, bSkipThis);
  return bSkipThis || !m_pNext ? s : m_pNext->process(s, bSkipThis);
}

void EmdrosFTSStringFilter::setNext(EmdrosFTSStringFilter* pNext) {
  if (m_bOwnsNext && m_pNext != pNext) delete m_pNext;
  m_pNext = pNext;
  m_bOwnsNext = false;
}

std::string EmdrosFTSStringFilter::filter(const std::string& input, bool&) { return input; }

SFStripChars::SFStripChars() : m_chars("!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~") {}
SFStripChars::SFStripChars(const std::string& chars) : m_chars(chars) {}
// Whole UTF-8 characters: one is stripped when its bytes stand as one character in m_chars.
std::string SFStripChars::filter(const std::string& input, bool&) {
  auto cont = [&](size_t i) { return ((unsigned char)input[i] & 0xC0) == 0x80; };
  size_t b = 0, e = input.size();
  for (size_t n; b < e; b = n) {
    for (n = b + 1; n < e && cont(n);) ++n;
    if (m_chars.find(input.substr(b, n - b)) == std::string::npos) break;
  }
  for (size_t n; e > b; e = n) {
    for (n = e - 1; n > b && cont(n);) --n;
    if (m_chars.find(input.substr(n, e - n)) == std::string::npos) break;
  }
  return input.substr(b, e - b);
}

SFReplaceString::SFReplaceString(const std::string& from, const std::string& to) : m_from(from), m_to(to) {}
std::string SFReplaceString::filter(const std::string& input, bool&) {
  if (m_from.empty()) return input;
  std::string s;
  size_t i = 0;
  for (size_t j; (j = input.find(m_from, i)) != std::string::npos; i = j + m_from.size()) s += input.substr(i, j - i) + m_to;
  return s + input.substr(i);
}

SFLowerCase::SFLowerCase() {}
std::string SFLowerCase::filter(const std::string& input, bool&) { return toLower(input); }

SFUpperCase::SFUpperCase() {}
std::string SFUpperCase::filter(const std::string& input, bool&) {
  std::string s = input;
  for (char& c : s)
    if (c >= 'a' && c <= 'z') c = c - 'a' + 'A';
  return s;
}

SFBlockEmpty::SFBlockEmpty() {}
std::string SFBlockEmpty::filter(const std::string& input, bool& bSkipThis) {
  bSkipThis = input.empty();
  return input;
}

SFStopWords::SFStopWords(const StringList* stopwords) {
  if (stopwords) m_words.insert(stopwords->items().begin(), stopwords->items().end());
}
std::string SFStopWords::filter(const std::string& input, bool& bSkipThis) {
  bSkipThis = m_words.count(input) > 0;
  return input;
}

namespace {

// The filter so named, with its arguments from pDesc (null: none); 0 when unknown or unreadable.
EmdrosFTSStringFilter* makeFilter(const std::string& name, const JSONValue* pDesc) {
  auto str = [pDesc](const char* key, bool& ok) {
    const JSONValue* v = pDesc ? pDesc->getObjectValue(key) : 0;
    ok = v && v->getKind() == kJSONString;
    return ok ? v->getString() : std::string();
  };
  bool ok = false, ok2 = false;
  if (name == "strip_chars") {
    std::string chars = str("chars", ok);
    return ok ? new SFStripChars(chars) : pDesc && pDesc->hasObjectKey("chars") ? 0 : new SFStripChars();
  }
  if (name == "lower_case") return new SFLowerCase();
  if (name == "upper_case") return new SFUpperCase();
  if (name == "block_empty") return new SFBlockEmpty();
  if (name == "replace_string") {
    std::string from = str("from", ok), to = str("to", ok2);
    return ok && ok2 ? new SFReplaceString(from, to) : 0;
  }
  const JSONValue* w = pDesc ? pDesc->getObjectValue("words") : 0;
  if (name != "stop_words" || !w || w->getKind() != kJSONList) return 0;
  StringList words;
  for (const JSONValue* v : w->getList()) {
    if (v->getKind() != kJSONString) return 0;
    words.addStringBack(v->getString());
  }
  return new SFStopWords(&words);
}

// Links the filters into a chain that owns them; no filter gives a pass-through filter.
EmdrosFTSStringFilter* chain(std::vector<EmdrosFTSStringFilter*>& fs, bool ok) {
  if (!ok) {
    for (auto f : fs) delete f;
    return 0;
  }
  if (fs.empty()) return new EmdrosFTSStringFilter();
  for (size_t i = 0; i + 1 < fs.size(); ++i) {
    fs[i]->m_pNext = fs[i + 1];
    fs[i]->m_bOwnsNext = true;
  }
  return fs[0];
}

// Builds nothing while signal_to_break is set.
EmdrosFTSStringFilter* fromDescription(const JSONValue* json, const bool& signal_to_break, const std::string& key) {
  if (signal_to_break) return 0;
  const JSONValue* d = json && !key.empty() && json->getKind() == kJSONObject ? json->getObjectValue(key) : key.empty() ? json : 0;
  const JSONValue* l = d && d->getKind() == kJSONObject ? d->getObjectValue("filters") : 0;
  std::vector<EmdrosFTSStringFilter*> fs;
  bool ok = l && l->getKind() == kJSONList;
  if (ok) {
    for (const JSONValue* f : l->getList()) {
      const JSONValue* n = f->getKind() == kJSONObject ? f->getObjectValue("name") : 0;
      EmdrosFTSStringFilter* p = n && n->getKind() == kJSONString ? makeFilter(n->getString(), f) : 0;
      if (!p) {
        ok = false;
        break;
      }
      fs.push_back(p);
    }
  }
  return chain(fs, ok);
}

std::string filtered(EmdrosFTSStringFilter* f, const std::string& w, bool& bSkip) {
  bSkip = false;
  return f ? f->process(w, bSkip) : w;
}

bool typeOf(EMdFDB* pDB, const std::string& name, ObjectTypeInfo& ot) {
  bool bExists = false;
  if (!pDB->getObjectType(name, ot, bExists)) return false;
  if (!bExists) pDB->appendLocalError("Object type " + name + " does not exist.");
  return bExists;
}

}  // namespace

EmdrosFTSStringFilter* stringFilterFactory(const StringList* disallowed_features_by_user) {
  std::set<std::string> off;
  if (disallowed_features_by_user)
    for (auto& n : disallowed_features_by_user->items()) {
      std::unique_ptr<EmdrosFTSStringFilter> known(makeFilter(n, 0));
      if (!known) return 0;
      off.insert(n);
    }
  std::vector<EmdrosFTSStringFilter*> fs;
  for (const char* n : {"strip_chars", "lower_case", "block_empty"})
    if (!off.count(n)) fs.push_back(makeFilter(n, 0));
  return chain(fs, true);
}

EmdrosFTSStringFilter* stringFilterFactoryJSONValue(const JSONValue* json, bool& signal_to_break, const std::string&, const std::string& documentSpecification) {
  return fromDescription(json, signal_to_break, documentSpecification);
}

EmdrosFTSStringFilter* stringFilterFactoryJSONString(const std::string& json_document_string, bool& signal_to_break, const std::string& documentSpecification, const std::string&) {
  JSONValue* j = readAndParseJSONFromString(json_document_string, "filter description");
  EmdrosFTSStringFilter* r = fromDescription(j, signal_to_break, documentSpecification);
  delete j;
  return r;
}

EmdrosFTSStringFilter* stringFilterFactoryJSONFileName(const std::string& filename, bool& signal_to_break, const std::string& json_file_type, const std::string&) {
  JSONValue* j = readAndParseJSONFromFile(filename, json_file_type);
  EmdrosFTSStringFilter* r = fromDescription(j, signal_to_break, "");
  delete j;
  return r;
}

StringList harvestFTSTokenize(const std::string& search_string, EmdrosFTSStringFilter* fts_string_filter) {
  StringList result;
  size_t i = 0, n = search_string.size();
  while (i < n) {
    while (i < n && std::isspace((unsigned char)search_string[i])) ++i;
    size_t b = i;
    while (i < n && !std::isspace((unsigned char)search_string[i])) ++i;
    bool bSkip;
    std::string w = filtered(fts_string_filter, search_string.substr(b, i - b), bSkip);
    if (i > b && !bSkip) result.addStringBack(w);
  }
  return result;
}

// ---- indexer ----

BookcaseIndexer::BookcaseIndexer(EmdrosEnv* _environment, EmdrosEnv* _index_environment, std::ostream* report, const std::string&, const std::string&, const std::string&, EmdrosFTSStringFilter* filter)
    : m_pEnv(_environment), m_pIndexEnv(_index_environment), m_pReport(report), m_pFilter(filter) {}
BookcaseIndexer::~BookcaseIndexer() {}
std::string BookcaseIndexer::errorMessage() { return m_error; }

bool BookcaseIndexer::process(const SetOfMonads& something_to_index, bool bool_guaranteed_unique) {
  m_error.clear();
  for (EmdrosEnv* e : {m_pEnv, m_pIndexEnv})
    if (!e || !e->connectionOk() || !e->getDB()->hasDatabase()) {
      m_error = std::string(e == m_pEnv ? "The source" : "The index") + " environment is not connected or has no database in use.";
      return false;
    }
  EMdFDB *pSrc = m_pEnv->getDB(), *pIdx = m_pIndexEnv->getDB();
  ObjectTypeInfo tok, idx;
  bool bTok = false, bIdx = false;
  bool ok = pSrc->getObjectType(FTS_TOKEN_OBJECT_TYPE, tok, bTok) && pIdx->getObjectType(FTS_INDEX_OBJECT_TYPE, idx, bIdx);
  if (ok && !bTok) {
    m_error = "The source database has no object type " FTS_TOKEN_OBJECT_TYPE ".";
    return false;
  }
  if (!bIdx) idx = ObjectTypeInfo{0, FTS_INDEX_OBJECT_TYPE, kORTSingleMonad, kMUTNonUniqueMonads, {FeatureInfo{FTS_INDEX_FEATURE, FEATURE_TYPE_STRING | FEATURE_TYPE_WITH_INDEX, 0, "", ""}}};
  ok = ok && pIdx->beginTransaction() && (bIdx || pIdx->createObjectType(idx));
  for (const MonadSetElement& r : something_to_index.ranges()) {
    SetOfMonads u(r.first(), r.last());
    std::vector<ObjectData> toks, old;
    std::set<std::pair<monad_m, std::string> > seen;
    ok = ok && pSrc->getObjects(tok, &u, {FTS_TOKEN_FEATURE}, toks) && (bool_guaranteed_unique || pIdx->getObjects(idx, &u, {FTS_INDEX_FEATURE}, old));
    for (auto& o : old) seen.insert({o.monads.first(), o.values[0].getString()});
    long n = 0;
    for (size_t i = 0; ok && i < toks.size(); ++i) {
      bool bSkip;
      std::string w = filtered(m_pFilter, toks[i].values[0].getString(), bSkip);
      monad_m m = toks[i].monads.first();
      if (bSkip || (!bool_guaranteed_unique && !seen.insert({m, w}).second)) continue;
      id_d_t id;
      ok = pIdx->createObject(idx, 0, SetOfMonads(m), {{FTS_INDEX_FEATURE, EMdFValue(w)}}, id);
      ++n;
    }
    if (!ok) break;
    if (m_pReport) *m_pReport << "bookcase " << r.first() << "-" << r.last() << ": " << n << " words indexed" << std::endl;
  }
  if (ok && pIdx->commitTransaction()) return true;
  m_error = (m_pEnv == m_pIndexEnv ? "" : m_pEnv->getDBError()) + m_pIndexEnv->getDBError();
  pIdx->abortTransaction();
  return false;
}

// ---- hits and hit lists ----

BookcaseHit::BookcaseHit(monad_m _fm, monad_m _lm, monad_m _hit_fm) : m_bookcase_fm(_fm), m_bookcase_lm(_lm), m_hit_fm(_hit_fm) {}
BookcaseHit::~BookcaseHit() {}
BookcaseHit::BookcaseHit(const BookcaseHit& copy) = default;
bool BookcaseHit::operator<(const BookcaseHit& o) const {
  return std::tie(m_bookcase_fm, m_bookcase_lm, m_hit_fm) < std::tie(o.m_bookcase_fm, o.m_bookcase_lm, o.m_hit_fm);
}

BookcaseHitListConstIterator::BookcaseHitListConstIterator() : m_index(0) {}
BookcaseHitListConstIterator::BookcaseHitListConstIterator(const BookcaseHitList* hl) : m_hits(hl ? hl->hits() : std::vector<BookcaseHit>()), m_index(0) {}
BookcaseHitListConstIterator::BookcaseHitListConstIterator(const BookcaseHitList* hl, int level, int lim) : BookcaseHitListConstIterator(hl) {
  if (lim <= 0) {  // one page: every level but 0 is past the end
    if (level != 0) m_hits.clear();
    return;
  }
  size_t b = std::min(m_hits.size(), (size_t)std::max(level, 0) * lim), e = std::min(m_hits.size(), b + lim);
  m_hits = level < 0 ? std::vector<BookcaseHit>() : std::vector<BookcaseHit>(m_hits.begin() + b, m_hits.begin() + e);
}
BookcaseHitListConstIterator::BookcaseHitListConstIterator(const BookcaseHitListConstIterator& copy) = default;
BookcaseHitListConstIterator::~BookcaseHitListConstIterator() {}
bool BookcaseHitListConstIterator::hasNext() const { return m_index < m_hits.size(); }
BookcaseHit BookcaseHitListConstIterator::next() {
  BookcaseHit h = current();
  if (hasNext()) ++m_index;
  return h;
}
BookcaseHit BookcaseHitListConstIterator::current() const { return hasNext() ? m_hits[m_index] : BookcaseHit(0, 0, 0); }

BookcaseHitList::BookcaseHitList() : m_max_hits_per_page(0), m_pSnippetEnv(0) {}
BookcaseHitList::BookcaseHitList(const BookcaseHitList& orig) = default;
BookcaseHitList::~BookcaseHitList() {}
void BookcaseHitList::setMaxHitsPerPage(int maxh) { m_max_hits_per_page = maxh; }
int BookcaseHitList::getPageCount() const {
  int n = getHitCount();
  return m_max_hits_per_page <= 0 ? (n > 0) : n / m_max_hits_per_page + (n % m_max_hits_per_page > 0);
}
int BookcaseHitList::getHitCount() const {
  int n = 0;
  for (auto& b : m_hits) n += b.second.size();
  return n;
}
int BookcaseHitList::getBookcaseCount() const { return m_hits.size(); }
BookcaseHitListConstIterator BookcaseHitList::const_iterator(int lev) const { return BookcaseHitListConstIterator(this, lev, m_max_hits_per_page); }
BookcaseHitListConstIterator BookcaseHitList::const_iterator() const { return BookcaseHitListConstIterator(this); }
void BookcaseHitList::addHit(monad_m _book_fm, monad_m _book_lm, monad_m _hit_fm) { m_hits[{_book_fm, _book_lm}].insert(_hit_fm); }

std::vector<BookcaseHit> BookcaseHitList::hits() const {
  std::vector<BookcaseHit> v;
  for (auto& b : m_hits)
    for (monad_m m : b.second) v.push_back(BookcaseHit(b.first.first, b.first.second, m));
  return v;
}

BookcaseHitList BookcaseHitList::removeThoseNotPresentInOther(const BookcaseHitList& arg, monad_m fm, monad_m lm) const {
  BookcaseHitList r(*this);
  r.m_hits.clear();
  for (const BookcaseHit& h : hits())
    if (h.m_hit_fm < fm || h.m_hit_fm > lm || arg.hasHit(h.m_bookcase_fm, h.m_bookcase_lm, h.m_hit_fm, h.m_hit_fm))
      r.addHit(h.m_bookcase_fm, h.m_bookcase_lm, h.m_hit_fm);
  return r;
}

bool BookcaseHitList::hasHit(monad_m bookcase_fm, monad_m bookcase_lm, monad_m hit_fm, monad_m hit_lm) const {
  auto b = m_hits.find({bookcase_fm, bookcase_lm});
  if (b == m_hits.end()) return false;
  auto h = b->second.lower_bound(hit_fm);
  return h != b->second.end() && *h <= hit_lm;
}

BookcaseHitList BookcaseHitList::removeAllButFirstHitInEachBookcase() const {
  BookcaseHitList r(*this);
  for (auto& b : r.m_hits) b.second = {*b.second.begin()};
  return r;
}

void BookcaseHitList::clearHitMap() {
  m_hits.clear();
  m_snippets.clear();
}
bool BookcaseHitList::empty() const { return m_hits.empty(); }

void BookcaseHitList::merge(const BookcaseHitList& arg) { merge_range(arg, 0, false); }

void BookcaseHitList::merge_range(const BookcaseHitList& arg, monad_m fm, bool reset) {
  std::vector<BookcaseHit> hs = arg.hits();  // taken before a reset: arg may be this list
  if (reset) clearHitMap();
  for (const BookcaseHit& h : hs)
    if (h.m_hit_fm >= fm) addHit(h.m_bookcase_fm, h.m_bookcase_lm, h.m_hit_fm);
}

void BookcaseHitList::filter_both(BookcaseHitList& arg) {
  for (BookcaseHitList* p : {this, &arg}) {
    const BookcaseHitList& other = p == this ? arg : *this;
    for (auto b = p->m_hits.begin(); b != p->m_hits.end();) b = other.m_hits.count(b->first) ? std::next(b) : p->m_hits.erase(b);
  }
}

void BookcaseHitList::filter(BookcaseHitList& arg1, BookcaseHitList& arg2) { arg1.filter_both(arg2); }

bool BookcaseHitList::harvestHits(EmdrosEnv* _environment, const std::string&, const std::string& start_tag, const std::string& end_tag, const std::string& highlight_start_tag, const std::string& highlight_end_tag, int before_duppercs, int after_duppercs, const std::string& anchor_start_tag, EmdrosFTSStringFilter*, int max_per_bookcase) {
  ObjectTypeInfo tok;
  if (!_environment || !typeOf(_environment->getDB(), FTS_TOKEN_OBJECT_TYPE, tok)) return false;
  m_pSnippetEnv = _environment;
  for (auto& b : m_hits) {
    SetOfMonads u(b.first.first, b.first.second);
    std::vector<ObjectData> toks;
    if (!_environment->getDB()->getObjects(tok, &u, {FTS_TOKEN_FEATURE}, toks)) return false;
    int n = 0;
    for (monad_m m : b.second) {
      if (max_per_bookcase > 0 && n++ >= max_per_bookcase) break;
      auto it = std::lower_bound(toks.begin(), toks.end(), m, [](const ObjectData& o, monad_m x) { return o.monads.first() < x; });
      if (it == toks.end() || it->monads.first() != m) continue;
      long i = it - toks.begin(), from = std::max(0L, i - std::max(before_duppercs, 0)), to = std::min((long)toks.size() - 1, i + std::max(after_duppercs, 0));
      std::string s = start_tag;
      for (long j = from; j <= to; ++j) {
        std::string w = toks[j].values[0].getString();
        s += (j > from ? " " : "") + (j == i ? anchor_start_tag + highlight_start_tag + w + highlight_end_tag : w);
      }
      m_snippets[BookcaseHit(b.first.first, b.first.second, m)] = s + end_tag;
    }
  }
  return true;
}

void BookcaseHitList::getSnippet(const BookcaseHit& bh, const std::string& original_text_start_tag, const std::string& original_text_end_tag, const std::string& new_text_start_tag, bool replace_original_text, const std::string& new_text, const std::string& new_text_end_tag) {
  auto s = m_snippets.find(bh);
  if (s == m_snippets.end() || !m_pSnippetEnv) return;
  EMdFOutput* pOut = m_pSnippetEnv->getOutput();
  if (!replace_original_text) pOut->out(original_text_start_tag + s->second + original_text_end_tag);
  pOut->out(new_text_start_tag + new_text + new_text_end_tag);
  pOut->newline();
}

// ---- harvester over an index ----

BookcaseHarvester::BookcaseHarvester(EmdrosEnv* _environment, const std::string& _index_name, const std::string&, const std::string&)
    : m_pEnv(_environment), m_index_name(_index_name) {}
BookcaseHarvester::~BookcaseHarvester() {}

void BookcaseHarvester::process(const SetOfMonads& docset, const StringList& query_words, int max_hits, bool verbose, BookcaseHitList& hl) {
  ObjectTypeInfo idx;
  if (!m_pEnv || !typeOf(m_pEnv->getDB(), m_index_name, idx)) return;
  std::set<std::string> words(query_words.items().begin(), query_words.items().end());
  int n = 0;
  for (const MonadSetElement& r : docset.ranges()) {
    SetOfMonads u(r.first(), r.last());
    std::vector<ObjectData> found;
    if (!m_pEnv->getDB()->getObjects(idx, &u, {FTS_INDEX_FEATURE}, found)) return;
    for (auto& o : found) {
      if (!words.count(o.values[0].getString())) continue;
      if (max_hits > 0 && n++ >= max_hits) return;
      hl.addHit(r.first(), r.last(), o.monads.first());
      if (!verbose) continue;
      m_pEnv->getOutput()->out("hit: bookcase " + std::to_string(r.first()) + "-" + std::to_string(r.last()) + ", monad " + std::to_string(o.monads.first()) + ", word " + o.values[0].getString());
      m_pEnv->getOutput()->newline();
    }
  }
}

// ---- search of the source database ----

namespace {

// Words on consecutive monads; a single word is a phrase of one.
typedef std::vector<std::string> Phrase;

void addPhrase(const std::string& text, EmdrosFTSStringFilter* f, std::vector<Phrase>& to) {
  StringList l = harvestFTSTokenize(text, f);
  if (!l.isEmpty()) to.push_back(Phrase(l.items().begin(), l.items().end()));
}

bool search(EmdrosEnv* env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these,
            int practical_limit, EmdrosFTSStringFilter* f, bool bGoogle, BookcaseHitList& hit_list) {
  if (!env || !env->getDB()->hasDatabase()) return false;
  EMdFDB* pDB = env->getDB();
  std::vector<Phrase> required, excluded;
  for (size_t i = 0, n = search_string.size(); i < n;) {
    if (std::isspace((unsigned char)search_string[i])) {
      ++i;
    } else if (bGoogle && search_string[i] == '"') {
      size_t e = std::min(search_string.find('"', i + 1), n);
      addPhrase(search_string.substr(i + 1, e - i - 1), f, required);
      i = e + 1;
    } else {
      size_t e = i;
      while (e < n && !std::isspace((unsigned char)search_string[e])) ++e;
      bool bMinus = bGoogle && search_string[i] == '-' && e > i + 1;
      addPhrase(search_string.substr(i + bMinus, e - i - bMinus), f, bMinus ? excluded : required);
      i = e;
    }
  }
  SetOfMonads universe;
  if (scoping_query.empty()) {
    if (!pDB->getAll_m_1(universe)) return false;
  } else {
    bool bResult = false;
    if (!env->executeString(scoping_query, bResult, false, false) || !bResult || !env->getSheaf()) return false;
    universe = env->getSheaf()->getSOM(false);
  }
  universe.difference(not_these);
  ObjectTypeInfo got, tok;
  std::vector<ObjectData> books, toks;
  if (!typeOf(pDB, granularity, got) || !typeOf(pDB, FTS_TOKEN_OBJECT_TYPE, tok) || !pDB->getObjects(got, &universe, {}, books) ||
      !pDB->getObjects(tok, &universe, {FTS_TOKEN_FEATURE}, toks))
    return false;
  std::map<monad_m, std::string> words;  // the filtered word at each monad of the universe
  for (auto& t : toks) {
    bool bSkip;
    std::string w = filtered(f, t.values[0].getString(), bSkip);
    if (!bSkip && universe.isMemberOf(t.monads.first())) words[t.monads.first()] = w;
  }
  int n = 0;
  for (auto& b : books) {
    // The first monads of the occurrences of p in this bookcase.
    auto find = [&](const Phrase& p) {
      std::set<monad_m> at;
      for (auto w = words.lower_bound(b.monads.first()); w != words.end() && w->first <= b.monads.last(); ++w) {
        size_t k = 0;
        for (; k < p.size(); ++k) {
          auto x = words.find(w->first + k);
          if (x == words.end() || x->second != p[k] || !b.monads.isMemberOf(x->first)) break;
        }
        if (k == p.size()) at.insert(w->first);
      }
      return at;
    };
    std::set<monad_m> hits;
    bool keep = !required.empty();
    for (auto& p : required) {
      std::set<monad_m> at = find(p);
      keep = keep && !at.empty();
      hits.insert(at.begin(), at.end());
    }
    for (auto& p : excluded) keep = keep && find(p).empty();
    if (!keep) continue;
    for (monad_m m : hits) {
      if (practical_limit > 0 && n++ >= practical_limit) return true;
      hit_list.addHit(b.monads.first(), b.monads.last(), m);
    }
  }
  return true;
}

}  // namespace

bool harvestFTS(EmdrosEnv* emdros_env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const StringList& disallowed_features_by_user, int practical_limit, bool, const std::string&, BookcaseHitList& hit_list) {
  EmdrosFTSStringFilter* f = stringFilterFactory(&disallowed_features_by_user);
  bool ok = f && search(emdros_env, search_string, granularity, scoping_query, not_these, practical_limit, f, true, hit_list);
  delete f;
  return ok;
}

bool harvestFTS_with_version(EmdrosEnv* emdros_env, int, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const StringList& disallowed_features_by_user, int practical_limit, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list) {
  return harvestFTS(emdros_env, search_string, granularity, scoping_query, not_these, disallowed_features_by_user, practical_limit, show_float_from_sphinx, hit_monads_mql, hit_list);
}

bool harvestFTSNonGoogle(EmdrosEnv* emdros_env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string&, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool, const std::string&, BookcaseHitList& hit_list) {
  return search(emdros_env, search_string, granularity, scoping_query, not_these, practical_limit, fts_string_filter, false, hit_list);
}

bool harvestFTSNonGoogle_with_version(EmdrosEnv* emdros_env, int, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string& query_string, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list) {
  return harvestFTSNonGoogle(emdros_env, search_string, granularity, scoping_query, not_these, query_string, practical_limit, fts_string_filter, show_float_from_sphinx, hit_monads_mql, hit_list);
}

bool harvestFTSGoogle(EmdrosEnv* emdros_env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string&, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool, const std::string&, BookcaseHitList& hit_list) {
  return search(emdros_env, search_string, granularity, scoping_query, not_these, practical_limit, fts_string_filter, true, hit_list);
}

bool harvestFTSGoogle_with_version(EmdrosEnv* emdros_env, int, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string& query_string, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list) {
  return harvestFTSGoogle(emdros_env, search_string, granularity, scoping_query, not_these, query_string, practical_limit, fts_string_filter, show_float_from_sphinx, hit_monads_mql, hit_list);
}
