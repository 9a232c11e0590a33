// Stand-in for the native text database engine, which cannot be had: small functions shared by
// its parts.
#ifndef QUABEVEL_UTIL_H
#define QUABEVEL_UTIL_H

#include <string>
#include <vector>

enum eComparisonOp {
  kEqual, kLessThan, kGreaterThan, kNotEqual, kLessThanOrEqual, kGreaterThanOrEqual, kTilde,
  kNotTilde, kIn, kHas
};

enum eComputedFeatureKind {
  kCFKNone, kCFKSelf, kCFKFirstMonad, kCFKLastMonad, kCFKMonadCount, kCFKMonadSetLength
};

// The djb2 hash of str, modulo mod.
long hash_djb2(const std::string& str, long mod);
// The operator as MQL spells it: "=", "<", ">", "<>", "<=", ">=", "~", "!~", "IN", "HAS".
std::string getStringFromeComparisonOp(eComparisonOp the_op);
// self, first_monad, last_monad, monad_count, monad_set_length (any case); else kCFKNone.
eComputedFeatureKind getComputedFeatureKindFromComputedFeatureName(const std::string& name);
// "feature_name = 'value'" with value quoted and escaped as an MQL string.
std::string make_string_feature_comparison(const std::string& feature_name, const std::string& value);

#ifndef SWIG
std::string xmlEscape(const std::string& s);
// s as a quoted JSON string.
std::string jsonQuote(const std::string& s);
// s as a single-quoted MQL string.
std::string mqlQuote(const std::string& s);
// s as an SQL name between quotes q (" or `), each q in it doubled.
std::string sqlQuoteName(const std::string& s, char q);
std::string toLower(const std::string& s);
std::string trim(const std::string& s);
std::vector<std::string> split(const std::string& s, char sep);
#endif

#endif
