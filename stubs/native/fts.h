// Stand-in for the native text database engine, which cannot be had: full-text search.
// The stand-in's convention: words are objects of type "token" with a STRING feature "surface",
// one monad each. A bookcase is a document: a range of monads, or an object of a given type.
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
#endif

// A filter of words; filters form a chain through setNext. This base filter passes words on
// unchanged.
class EmdrosFTSStringFilter {
 public:
  EmdrosFTSStringFilter();
  virtual ~EmdrosFTSStringFilter();
  // The word after this filter and those after it; bSkipThis is set when the word is dropped.
  std::string process(const std::string& input, bool& bSkipThis);
  // The next filter, lent: it must outlive this one.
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

// Drops the words of the list (a null list drops none).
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
  BookcaseIndexer(EmdrosEnv* _environment, EmdrosEnv* _index_environment, std::ostream* report, const std::string& start_tag, const std::string& end_tag, const std::string& transaction_size_feature, EmdrosFTSStringFilter* filter);
  virtual ~BookcaseIndexer();
  bool process(const SetOfMonads& something_to_index, bool bool_guaranteed_unique = false);
  // Why the last process() returned false.
  std::string errorMessage();
#ifndef SWIG
 private:
  EmdrosEnv* m_pEnv;
  EmdrosEnv* m_pIndexEnv;
  std::ostream* m_pReport;
  std::string m_start_tag, m_end_tag, m_transaction_size_feature;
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
  bool operator==(const BookcaseHit& other) const;
#endif
};

class BookcaseHitList;

// Walks the hits of a list in bookcase order, then hit order.
class BookcaseHitListConstIterator {
 public:
  BookcaseHitListConstIterator();
  BookcaseHitListConstIterator(const BookcaseHitList* hl);
  // Over page level (from 0) of pages of lim hits.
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
  void setMaxHitsPerPage(int maxh);
  int getPageCount() const;
  int getHitCount() const;
  int getBookcaseCount() const;
  // Over page lev (from 0).
  BookcaseHitListConstIterator const_iterator(int lev) const;
  BookcaseHitListConstIterator const_iterator() const;
  void addHit(monad_m _book_fm, monad_m _book_lm, monad_m _hit_fm);
  BookcaseHitList removeThoseNotPresentInOther(const BookcaseHitList& arg, monad_m fm, monad_m lm) const;
  bool hasHit(monad_m bookcase_fm, monad_m bookcase_lm, monad_m hit_fm, monad_m hit_lm) const;
  BookcaseHitList removeAllButFirstHitInEachBookcase() const;
  bool harvestHits(EmdrosEnv* _environment, const std::string& bookcase_object_type, const std::string& start_tag, const std::string& end_tag, const std::string& highlight_start_tag, const std::string& highlight_end_tag, int before_duppercs, int after_duppercs, const std::string& anchor_start_tag = "", EmdrosFTSStringFilter* filter = 0, int max_per_bookcase = 0);
  void getSnippet(const BookcaseHit& bh, const std::string& original_text_start_tag, const std::string& original_text_end_tag, const std::string& new_text_start_tag, bool replace_original_text, const std::string& new_text, const std::string& new_text_end_tag);
  void clearHitMap();
  bool empty() const;
  void merge(const BookcaseHitList& arg);
  void merge_range(const BookcaseHitList& arg, monad_m fm, bool reset);
  void filter_both(BookcaseHitList& arg);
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
  BookcaseHarvester(EmdrosEnv* _environment, const std::string& _index_name, const std::string& _start_tag, const std::string& _end_tag);
  virtual ~BookcaseHarvester();
  void process(const SetOfMonads& docset, const StringList& query_words, int max_hits, bool verbose, BookcaseHitList& hl);
#ifndef SWIG
 private:
  EmdrosEnv* m_pEnv;
  std::string m_index_name, m_start_tag, m_end_tag;
#endif
};

EmdrosFTSStringFilter* stringFilterFactory(const StringList* disallowed_features_by_user);
EmdrosFTSStringFilter* stringFilterFactoryJSONValue(const JSONValue* json, bool& signal_to_break, const std::string& source_string, const std::string& documentSpecification = "");
EmdrosFTSStringFilter* stringFilterFactoryJSONString(const std::string& json_document_string, bool& signal_to_break, const std::string& documentSpecification, const std::string& unit = "");
EmdrosFTSStringFilter* stringFilterFactoryJSONFileName(const std::string& filename, bool& signal_to_break, const std::string& json_file_type, const std::string& unit = "");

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
