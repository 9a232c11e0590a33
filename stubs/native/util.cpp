// Stand-in for the native text database engine, which cannot be had: small shared functions.
#include "util.h"
#include <cctype>
#include <cstdio>

long hash_djb2(const std::string& str, long mod) {
  unsigned long hash = 5381;
  for (unsigned char c : str) hash = hash * 33 + c;
  return mod > 0 ? (long)(hash % (unsigned long)mod) : (long)hash;
}

std::string getStringFromeComparisonOp(eComparisonOp the_op) {
  static const char* names[] = {"=", "<", ">", "<>", "<=", ">=", "~", "!~", "IN", "HAS"};
  return (the_op >= kEqual && the_op <= kHas) ? names[the_op] : "";
}

eComputedFeatureKind getComputedFeatureKindFromComputedFeatureName(const std::string& name) {
  std::string n = toLower(name);
  if (n == "self") return kCFKSelf;
  if (n == "first_monad") return kCFKFirstMonad;
  if (n == "last_monad") return kCFKLastMonad;
  if (n == "monad_count") return kCFKMonadCount;
  if (n == "monad_set_length") return kCFKMonadSetLength;
  return kCFKNone;
}

std::string make_string_feature_comparison(const std::string& feature_name, const std::string& value) {
  return feature_name + " = " + mqlQuote(value);
}

std::string xmlEscape(const std::string& s) {
  std::string r;
  for (char c : s) {
    switch (c) {
      case '&': r += "&amp;"; break;
      case '<': r += "&lt;"; break;
      case '>': r += "&gt;"; break;
      case '"': r += "&quot;"; break;
      case '\'': r += "&apos;"; break;
      default: r += c;
    }
  }
  return r;
}

std::string jsonQuote(const std::string& s) {
  std::string r = "\"";
  for (unsigned char c : s) {
    switch (c) {
      case '"': r += "\\\""; break;
      case '\\': r += "\\\\"; break;
      case '\n': r += "\\n"; break;
      case '\r': r += "\\r"; break;
      case '\t': r += "\\t"; break;
      default:
        if (c < 0x20) {
          char buf[8];
          std::snprintf(buf, sizeof buf, "\\u%04x", c);
          r += buf;
        } else {
          r += (char)c;
        }
    }
  }
  return r + "\"";
}

std::string mqlQuote(const std::string& s) {
  std::string r = "'";
  for (char c : s) {
    if (c == '\'' || c == '\\') r += '\\';
    if (c == '\n') r += "\\n";
    else r += c;
  }
  return r + "'";
}

std::string sqlQuoteName(const std::string& s, char q) {
  std::string r(1, q);
  for (char c : s) r += c == q ? std::string(2, c) : std::string(1, c);
  return r + q;
}

std::string toLower(const std::string& s) {
  std::string r = s;
  for (char& c : r) c = (char)std::tolower((unsigned char)c);
  return r;
}

std::string trim(const std::string& s) {
  size_t b = s.find_first_not_of(" \t\r\n"), e = s.find_last_not_of(" \t\r\n");
  return b == std::string::npos ? "" : s.substr(b, e - b + 1);
}

std::vector<std::string> split(const std::string& s, char sep) {
  std::vector<std::string> r;
  size_t start = 0;
  for (size_t i = 0; i <= s.size(); ++i) {
    if (i == s.size() || s[i] == sep) {
      r.push_back(s.substr(start, i - start));
      start = i + 1;
    }
  }
  return r;
}
