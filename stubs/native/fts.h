// Stand-in for the native text database engine, which cannot be had: full-text search.
// The stand-in's convention: words are objects of type "token" with a STRING feature "surface",
// one monad each. A bookcase is a document: a range of monads, or an object of a given type.
// The index that BookcaseIndexer writes: objects of type "fts_index" (word : STRING WITH INDEX).
#ifndef QUABEVEL_FTS_H
#define QUABEVEL_FTS_H

#include <map>
#include <ostream>
#include <set>
#include <string>
#include "environment.h"
#include "json.h"
#include "lists.h"
#include "monads.h"

#ifndef SWIG
#define FTS_TOKEN_OBJECT_TYPE "token"
#define FTS_TOKEN_FEATURE "surface"
#define FTS_INDEX_OBJECT_TYPE "fts_index"
#define FTS_INDEX_FEATURE "word"
#endif

// A filter of words; filters form a chain through setNext. This base filter passes words on
// unchanged.
class EmdrosFTSStringFilter {
 public:
  EmdrosFTSStringFilter();
  virtual ~EmdrosFTSStringFilter();
  // The word after this filter and those after it; bSkipThis is set when the word is dropped
  // (the word is then returned as the dropping filter got it, and the chain stops).
  std::string process(const std::string& input, bool& bSkipThis);
  // The next filter, lent: it must outlive this one (a filter owned before is deleted).
  void setNext(EmdrosFTSStringFilter* pNext);
#ifndef SWIG
 protected:
  // This filter's own step.
  virtual std::string filter(const std::string& input, bool& bSkipThis);
 public:
  EmdrosFTSStringFilter* m_pNext;
  bool m_bOwnsNext;  // a chain built by a factory owns its filters
#endif
};

#ifndef SWIG
#define QUABEVEL_FILTER_STEP std::string filter(const std::string& input, bool& bSkipThis) override;
#else
#define QUABEVEL_FILTER_STEP
#endif

// Strips the given characters (by default ASCII punctuation) from both ends of the word.
class SFStripChars : public EmdrosFTSStringFilter {
 public:
  SFStripChars();
  SFStripChars(const std::string& chars);
#ifndef SWIG
 protected:
  QUABEVEL_FILTER_STEP
  std::string m_chars;
#endif
};

// Replaces every from in the word by to.
class SFReplaceString : public EmdrosFTSStringFilter {
 public:
  SFReplaceString(const std::string& from, const std::string& to);
#ifndef SWIG
 protected:
  QUABEVEL_FILTER_STEP
  std::string m_from, m_to;
#endif
};

// ASCII letters only, in both case filters.
class SFLowerCase : public EmdrosFTSStringFilter {
 public:
  SFLowerCase();
#ifndef SWIG
 protected:
  QUABEVEL_FILTER_STEP
#endif
};

class SFUpperCase : public EmdrosFTSStringFilter {
 public:
  SFUpperCase();
#ifndef SWIG
 protected:
  QUABEVEL_FILTER_STEP
#endif
};

// Drops empty words.
class SFBlockEmpty : public EmdrosFTSStringFilter {
 public:
  SFBlockEmpty();
#ifndef SWIG
 protected:
  QUABEVEL_FILTER_STEP
#endif
};

// Drops the words of the list, matched exactly (a null list drops none).
class SFStopWords : public EmdrosFTSStringFilter {
 public:
  SFStopWords(const StringList* stopwords);
#ifndef SWIG
 protected:
  QUABEVEL_FILTER_STEP
  std::set<std::string> m_words;
#endif
};

// Writes an index of the words of bookcases into the index environment's database.
class BookcaseIndexer {
 public:
  // Tokens come from _environment's database; the index goes to _index_environment's current
  // database. report (may be null) gets a line per bookcase; a null filter keeps words as they
  // are. start_tag, end_tag and transaction_size_feature are unused.
  BookcaseIndexer(EmdrosEnv* _environment, EmdrosEnv* _index_environment, std::ostream* report, const std::string& start_tag, const std::string& end_tag, const std::string& transaction_size_feature, EmdrosFTSStringFilter* filter);
  virtual ~BookcaseIndexer();
  // Each range of something_to_index is a bookcase. Unless bool_guaranteed_unique, a word
  // already indexed at its monad is not indexed again. One transaction per call.
  bool process(const SetOfMonads& something_to_index, bool bool_guaranteed_unique = false);
  // Why the last process() returned false.
  std::string errorMessage();
#ifndef SWIG
 private:
  EmdrosEnv* m_pEnv;
  EmdrosEnv* m_pIndexEnv;
  std::ostream* m_pReport;
  EmdrosFTSStringFilter* m_pFilter;
  std::string m_error;
#endif
};

// A hit: the bookcase (its first and last monads) and the monad of the hit.
class BookcaseHit {
 public:
  monad_m m_bookcase_fm;
  monad_m m_bookcase_lm;
  monad_m m_hit_fm;
  BookcaseHit(monad_m _fm, monad_m _lm, monad_m _hit_fm);
  virtual ~BookcaseHit();
  BookcaseHit(const BookcaseHit& copy);
#ifndef SWIG
  BookcaseHit& operator=(const BookcaseHit& copy) = default;
  bool operator<(const BookcaseHit& other) const;
#endif
};

class BookcaseHitList;

// Walks the hits of a list in bookcase order, then hit order.
class BookcaseHitListConstIterator {
 public:
  BookcaseHitListConstIterator();
  BookcaseHitListConstIterator(const BookcaseHitList* hl);
  // Over page level (from 0) of pages of lim hits; lim 0 or less: one page of all hits.
  BookcaseHitListConstIterator(const BookcaseHitList* hl, int level, int lim);
  BookcaseHitListConstIterator(const BookcaseHitListConstIterator& copy);
  virtual ~BookcaseHitListConstIterator();
  bool hasNext() const;
  BookcaseHit next();
  BookcaseHit current() const;
#ifndef SWIG
 private:
  std::vector<BookcaseHit> m_hits;
  size_t m_index;
#endif
};

class BookcaseHitList {
 public:
  BookcaseHitList();
  BookcaseHitList(const BookcaseHitList& orig);
  virtual ~BookcaseHitList();
  // 0 or less (the start): one page holds all hits.
  void setMaxHitsPerPage(int maxh);
  // An empty list has no page.
  int getPageCount() const;
  int getHitCount() const;
  int getBookcaseCount() const;
  // Over page lev (from 0).
  BookcaseHitListConstIterator const_iterator(int lev) const;
  // Over all hits.
  BookcaseHitListConstIterator const_iterator() const;
  void addHit(monad_m _book_fm, monad_m _book_lm, monad_m _hit_fm);
  // A copy without the hits whose monad lies in fm-lm and that arg lacks (same bookcase and monad).
  BookcaseHitList removeThoseNotPresentInOther(const BookcaseHitList& arg, monad_m fm, monad_m lm) const;
  // A hit in that bookcase with its monad in hit_fm-hit_lm.
  bool hasHit(monad_m bookcase_fm, monad_m bookcase_lm, monad_m hit_fm, monad_m hit_lm) const;
  BookcaseHitList removeAllButFirstHitInEachBookcase() const;
  // Keeps a snippet per hit from _environment's tokens: start_tag, before_duppercs words before
  // the hit, anchor_start_tag, the hit between the highlight tags, after_duppercs words after it,
  // end_tag, words split by spaces and kept inside the hit's bookcase; max_per_bookcase hits
  // per bookcase at most (0 or less: all). bookcase_object_type and filter are unused: the hits
  // carry their bookcases, and snippets show the words as stored.
  bool harvestHits(EmdrosEnv* _environment, const std::string& bookcase_object_type, const std::string& start_tag, const std::string& end_tag, const std::string& highlight_start_tag, const std::string& highlight_end_tag, int before_duppercs, int after_duppercs, const std::string& anchor_start_tag = "", EmdrosFTSStringFilter* filter = 0, int max_per_bookcase = 0);
  // Writes to the harvesting environment's output, as one line: original_text_start_tag, the
  // hit's snippet, original_text_end_tag (left out with replace_original_text), then
  // new_text_start_tag, new_text, new_text_end_tag. A hit without a snippet writes nothing.
  void getSnippet(const BookcaseHit& bh, const std::string& original_text_start_tag, const std::string& original_text_end_tag, const std::string& new_text_start_tag, bool replace_original_text, const std::string& new_text, const std::string& new_text_end_tag);
  // Removes every hit and snippet.
  void clearHitMap();
  bool empty() const;
  void merge(const BookcaseHitList& arg);
  // Adds the hits of arg whose monad is fm or later; reset clears this list first.
  void merge_range(const BookcaseHitList& arg, monad_m fm, bool reset);
  // Both lists keep only the bookcases that the other has too.
  void filter_both(BookcaseHitList& arg);
  // arg1.filter_both(arg2).
  static void filter(BookcaseHitList& arg1, BookcaseHitList& arg2);
#ifndef SWIG
  std::vector<BookcaseHit> hits() const;
 private:
  // By bookcase (first, last monad), the hit monads.
  std::map<std::pair<monad_m, monad_m>, std::set<monad_m> > m_hits;
  int m_max_hits_per_page;
  std::map<BookcaseHit, std::string> m_snippets;
  EmdrosEnv* m_pSnippetEnv;
#endif
};

// Finds the query words in the given bookcases, from the index named index_name.
class BookcaseHarvester {
 public:
  // _start_tag and _end_tag are unused.
  BookcaseHarvester(EmdrosEnv* _environment, const std::string& _index_name, const std::string& _start_tag, const std::string& _end_tag);
  virtual ~BookcaseHarvester();
  // Each range of docset is a bookcase; query_words are matched as given. At most max_hits hits
  // (0 or less: no limit); verbose prints a line per hit to the environment's output.
  void process(const SetOfMonads& docset, const StringList& query_words, int max_hits, bool verbose, BookcaseHitList& hl);
#ifndef SWIG
 private:
  EmdrosEnv* m_pEnv;
  std::string m_index_name;
#endif
};

// Filter names: strip_chars (ASCII punctuation, or "chars"), replace_string ("from", "to"),
// lower_case, upper_case, block_empty, stop_words ("words": a list of strings). A chain owns its
// filters. The list form builds the plain search chain strip_chars, lower_case, block_empty,
// leaving out each filter that the user disallows; it takes the names without arguments
// (strip_chars, lower_case, upper_case, block_empty), and an unknown name gives null.
EmdrosFTSStringFilter* stringFilterFactory(const StringList* disallowed_features_by_user);
// The JSON forms read {"filters": [{"name": ..., arguments}, ...]}; what they cannot read gives
// null, and so does a call while signal_to_break is true (it is only read). documentSpecification:
// the key under which the description lies ("": the whole value). source_string, unit and
// json_file_type are unused; an empty filter list gives a filter that keeps words as they are.
EmdrosFTSStringFilter* stringFilterFactoryJSONValue(const JSONValue* json, bool& signal_to_break, const std::string& source_string, const std::string& documentSpecification = "");
EmdrosFTSStringFilter* stringFilterFactoryJSONString(const std::string& json_document_string, bool& signal_to_break, const std::string& documentSpecification, const std::string& unit = "");
EmdrosFTSStringFilter* stringFilterFactoryJSONFileName(const std::string& filename, bool& signal_to_break, const std::string& json_file_type, const std::string& unit = "");

// Search the tokens of emdros_env's database. A bookcase is a granularity object; hits lie in the
// monads of the sheaf of scoping_query (MQL run on emdros_env; "": all monads) less not_these;
// the first practical_limit hits in bookcase then monad order (0 or less: no limit). Query and
// token words pass the same filter; dropped query words are left out. NonGoogle: every word of
// search_string, and a bookcase counts when it holds them all. Google: "quoted phrases" match
// words on consecutive monads, -word excludes bookcases holding it, other words as NonGoogle;
// only exclusions give no hits. A phrase hits at its first monad. harvestFTS is the Google form
// with the filter stringFilterFactory(disallowed_features_by_user) (an unknown name: false).
// query_string, show_float_from_sphinx, hit_monads_mql and db_version are unused. False: no
// database, an unknown granularity or token type, or a failed scoping query.
bool harvestFTS(EmdrosEnv* emdros_env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const StringList& disallowed_features_by_user, int practical_limit, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list);
bool harvestFTS_with_version(EmdrosEnv* emdros_env, int db_version, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const StringList& disallowed_features_by_user, int practical_limit, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list);
bool harvestFTSNonGoogle(EmdrosEnv* emdros_env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string& query_string, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list);
bool harvestFTSNonGoogle_with_version(EmdrosEnv* emdros_env, int db_version, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string& query_string, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list);
bool harvestFTSGoogle(EmdrosEnv* emdros_env, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string& query_string, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list);
bool harvestFTSGoogle_with_version(EmdrosEnv* emdros_env, int db_version, const std::string& search_string, const std::string& granularity, const std::string& scoping_query, const SetOfMonads& not_these, const std::string& query_string, int practical_limit, EmdrosFTSStringFilter* fts_string_filter, bool show_float_from_sphinx, const std::string& hit_monads_mql, BookcaseHitList& hit_list);
// The words of search_string, split at white space and filtered (a null filter keeps them as
// they are).
StringList harvestFTSTokenize(const std::string& search_string, EmdrosFTSStringFilter* fts_string_filter);

#endif
