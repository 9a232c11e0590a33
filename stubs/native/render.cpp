// Stand-in for the native text database engine, which cannot be had: rendering objects and XML
// into documents by a layout of start and end templates.
#include "render.h"
#include <algorithm>
#include <cctype>
#include <fstream>
#include <tuple>
#include "mqlparser.h"
#include "util.h"

namespace {
// t with each {{name}} (name trimmed) replaced by f(name); a "{{" without "}}" stays text.
template <class F>
std::string fill(const std::string& t, F f) {
  std::string r;
  size_t p = 0, a, b;
  while ((a = t.find("{{", p)) != std::string::npos && (b = t.find("}}", a + 2)) != std::string::npos) {
    r += t.substr(p, a - p) + f(trim(t.substr(a + 2, b - a - 2)));
    p = b + 2;
  }
  return r + t.substr(p);
}

// The string under key k of template object t; "" when there is none.
std::string member(const JSONValue* t, const char* k) {
  const JSONValue* v = t->getObjectValue(k);
  return v ? v->getString() : "";
}

// A template's place in the document: at monad m, starts (phase 0) before ends (phase 1), then
// by the keys a, b, c.
struct Event {
  monad_m m;
  int phase;
  long a, b, c;
  std::string text;
  bool operator<(const Event& o) const { return std::tie(m, phase, a, b, c) < std::tie(o.m, o.phase, o.a, o.b, o.c); }
};

// Renders db's current database into doc (see RenderObjects); layout null: the form without a
// layout, at most max_features features an object; only the first max_monads monads (an object
// reaching past them ends at the last of them). A limit <= 0 is no limit.
bool render(EMdFDB* db, const JSONValue* layout, long max_monads, long max_features, std::string& doc, std::string& err) {
  db->clearLocalError();
  auto dbFail = [&]() {
    err = dbErrorText(db);
    return false;
  };
  if (layout && layout->getKind() != kJSONObject) {
    err = "The layout is not a JSON object.";
    return false;
  }
  EnumConstCache cache;
  std::vector<ObjectTypeInfo> ots;
  std::list<std::string> keys;  // the layout's names of ots
  if (!db->fillEnumConstCache(cache)) return dbFail();
  if (!layout && !db->getObjectTypes(ots)) return dbFail();
  if (layout) keys = layout->getObjectKeys();
  for (auto& name : keys) {
    ObjectTypeInfo ot;
    bool bExists;
    if (!db->getObjectType(name, ot, bExists)) return dbFail();
    if (!bExists) {
      err = "Object type " + name + " of the layout does not exist.";
      return false;
    }
    ots.push_back(ot);
  }
  SetOfMonads U;
  monad_m end = MAX_MONAD;
  if (max_monads > 0) {
    if (!db->getAll_m_1(U)) return dbFail();
    if (!U.isEmpty()) U = SetOfMonads(U.first(), end = std::min(U.last(), U.first() + max_monads - 1));
  }
  std::vector<Event> evs;
  auto key = keys.begin();
  for (auto& ot : ots) {
    std::vector<std::string> names;
    std::string st, en;
    if (layout) {
      const JSONValue* t = layout->getObjectValue(*key++);
      st = member(t, "start");
      en = member(t, "end");
      auto collect = [&](const std::string& n) {
        if (std::find(names.begin(), names.end(), n) == names.end()) names.push_back(n);
        return std::string();
      };
      fill(st, collect);
      fill(en, collect);
    } else {
      for (auto& f : ot.features)
        if (max_features <= 0 || (long)names.size() < max_features) names.push_back(f.name);
    }
    std::vector<ObjectData> objs;
    // Fails on a feature the type lacks (computed features such as first_monad are taken).
    if (!db->getObjects(ot, max_monads > 0 ? &U : 0, names, objs)) return dbFail();
    for (auto& o : objs) {
      auto value = [&](const std::string& n) {
        const FeatureInfo* f = ot.findFeature(n);
        return valueText(f ? *f : FeatureInfo{}, o.values[std::find(names.begin(), names.end(), n) - names.begin()], cache);
      };
      std::string s, e;
      if (layout) {
        s = fill(st, value);
        e = fill(en, value);
      } else {
        s = "<" + ot.name;
        for (auto& n : names) s += " " + n + "=\"" + xmlEscape(value(n)) + "\"";
        s += ">";
        e = "</" + ot.name + ">";
      }
      monad_m f = o.monads.first(), l = o.monads.last(), span = l - f + 1;
      // Starts: outer (longer) first, then by id_d; ends: the reverse, inner first.
      evs.push_back({f, 0, -span, o.id_d, 0, s});
      evs.push_back({std::min(l, end), 1, -f, span, -o.id_d, e});
    }
  }
  std::sort(evs.begin(), evs.end());
  doc.clear();
  for (auto& e : evs) doc += e.text;
  return true;
}
}  // namespace

RenderObjects::RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, JSONValue* layout_jv, const std::string& final_db_path)
    : m_pEnv(pEnv), m_source_db(source_db), m_final_db_path(final_db_path), m_pLayout(layout_jv ? new JSONValue(*layout_jv) : 0) {}

RenderObjects::RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, const std::string& layout_json, const std::string& final_db_path)
    : m_pEnv(pEnv), m_source_db(source_db), m_final_db_path(final_db_path), m_pLayout(readAndParseJSONFromString(layout_json, "layout")) {
  if (!m_pLayout) m_layout_error = "The layout is not valid JSON.";
}

RenderObjects::RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, const std::string& final_db_path)
    : m_pEnv(pEnv), m_source_db(source_db), m_final_db_path(final_db_path), m_pLayout(0) {}

RenderObjects::~RenderObjects() { delete m_pLayout; }

bool RenderObjects::process(int, int) {
  clean();
  EMdFDB* db = m_pEnv->getDB();
  std::string prev = db->getCurrentDatabase();
  bool ok = m_layout_error.empty();
  if (!ok) m_error = m_layout_error;
  else if (!(ok = db->useDatabase("", m_source_db))) m_error = "Database " + m_source_db + " does not open: " + dbErrorText(db);
  else ok = render(db, m_pLayout, 0, 0, m_document, m_error);
  if (!prev.empty() && prev != db->getCurrentDatabase()) db->useDatabase("", prev);
  if (ok && !m_final_db_path.empty() && !(std::ofstream(m_final_db_path, std::ios::binary) << m_document)) {
    m_error = "Cannot write " + m_final_db_path + ".";
    ok = false;
  }
  if (!ok) m_document.clear();
  return ok;
}

std::string RenderObjects::getDocument() { return m_document; }
void RenderObjects::clean() { m_document.clear(), m_error.clear(); }
std::string RenderObjects::getError() { return m_error; }

std::string render_objects(EmdrosEnv* pEnv, const std::string&, JSONValue* json_object, const std::string& json_object_name, int max_monads_to_display, int max_features_to_display, bool& signal_to_break) {
  const JSONValue* layout = json_object ? json_object->getObjectValue(json_object_name) : 0;
  std::string doc, err;
  if (signal_to_break || (json_object && !layout) ||
      !render(pEnv->getDB(), layout, max_monads_to_display, max_features_to_display, doc, err))
    return "";
  return doc;
}

std::string render_objects(EmdrosEnv* pEnv, const std::string& render_options, const std::string& json_object_name, const std::string& json_object, int max_monads_to_display, int max_features_to_display, bool& signal_to_break) {
  JSONValue* jv = json_object.empty() ? 0 : readAndParseJSONFromString(json_object, "render_objects");
  std::string doc = json_object.empty() || jv ? render_objects(pEnv, render_options, jv, json_object_name, max_monads_to_display, max_features_to_display, signal_to_break) : "";
  delete jv;
  return doc;
}

std::string RenderXML(const std::string& xml, JSONValue* render_json_object, const std::string& json_object_name, bool& signal_to_break, const std::string& indent) {
  const JSONValue* layout = render_json_object ? render_json_object->getObjectValue(json_object_name) : 0;
  if (signal_to_break || !layout) return "";
  std::string out;
  std::vector<std::pair<std::string, std::string> > open;  // tag, its end line
  auto line = [&](const std::string& s) {
    if (s.empty()) return;
    for (size_t i = 0; i < open.size(); ++i) out += indent;
    out += s + "\n";
  };
  size_t p = 0, n = xml.size();
  auto ws = [&]() {
    while (p < n && std::isspace((unsigned char)xml[p])) ++p;
  };
  auto name = [&]() {
    size_t q = p;
    while (q < n && (std::isalnum((unsigned char)xml[q]) || std::string("_-.:").find(xml[q]) != std::string::npos)) ++q;
    std::swap(p, q);
    return xml.substr(q, p - q);
  };
  // Decodes the five entities; false on any other '&'.
  auto decode = [](const std::string& s, std::string& r) {
    static const char* ents[][2] = {{"&lt;", "<"}, {"&gt;", ">"}, {"&amp;", "&"}, {"&quot;", "\""}, {"&apos;", "'"}};
    for (size_t i = 0; i < s.size(); ++i) {
      if (s[i] != '&') {
        r += s[i];
        continue;
      }
      bool found = false;
      for (auto& e : ents)
        if (s.compare(i, std::char_traits<char>::length(e[0]), e[0]) == 0) {
          r += e[1];
          i += std::char_traits<char>::length(e[0]) - 1;
          found = true;
          break;
        }
      if (!found) return false;
    }
    return true;
  };
  while (p < n) {
    if (xml[p] != '<') {
      size_t q = std::min(xml.find('<', p), n);
      std::string t;
      if (!decode(trim(xml.substr(p, q - p)), t)) return "";
      line(xmlEscape(t));
      p = q;
    } else if (xml.compare(p, 2, "<?") == 0) {
      size_t q = xml.find("?>", p);
      if (q == std::string::npos) return "";
      p = q + 2;
    } else if (xml.compare(p, 2, "</") == 0) {
      p += 2;
      std::string tag = name();
      ws();
      if (p >= n || xml[p] != '>' || open.empty() || open.back().first != tag) return "";
      ++p;
      std::string e = open.back().second;
      open.pop_back();
      line(e);
    } else {
      ++p;
      std::string tag = name(), s, e;
      if (tag.empty()) return "";
      std::vector<std::pair<std::string, std::string> > attrs;
      bool bEmpty = false;
      for (;;) {
        ws();
        if (p < n && xml[p] == '>') break;
        if (xml.compare(p, 2, "/>") == 0) {
          bEmpty = true;
          ++p;
          break;
        }
        std::string a = name(), v;
        ws();
        if (a.empty() || p >= n || xml[p] != '=') return "";
        ++p;
        ws();
        size_t q = p < n && (xml[p] == '"' || xml[p] == '\'') ? xml.find(xml[p], p + 1) : std::string::npos;
        if (q == std::string::npos || !decode(xml.substr(p + 1, q - p - 1), v)) return "";
        attrs.push_back({a, v});
        p = q + 1;
      }
      ++p;
      if (const JSONValue* t = layout->getObjectValue(tag)) {
        auto value = [&](const std::string& k) {
          for (auto& kv : attrs)
            if (kv.first == k) return xmlEscape(kv.second);
          return std::string();
        };
        s = fill(member(t, "start"), value);
        e = fill(member(t, "end"), value);
      } else {
        s = "<" + tag;
        for (auto& kv : attrs) s += " " + kv.first + "=\"" + xmlEscape(kv.second) + "\"";
        s += bEmpty ? "/>" : ">";
        if (!bEmpty) e = "</" + tag + ">";
      }
      line(s);
      if (bEmpty) line(e);
      else open.push_back({tag, e});
    }
  }
  return open.empty() ? out : "";
}

std::string utf8ToEntity(const std::string& utf8) {
  std::string r;
  for (size_t i = 0; i < utf8.size();) {
    unsigned char c = utf8[i];
    if (c < 0x80) {
      r += (char)c;
      ++i;
      continue;
    }
    // A byte that starts no whole sequence stands for itself (as Latin-1).
    size_t k = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
    long cp = k ? c & (0x3F >> k) : c;
    for (size_t j = 1; j <= k; ++j) {
      if (i + j >= utf8.size() || ((unsigned char)utf8[i + j] & 0xC0) != 0x80) {
        cp = c, k = 0;
        break;
      }
      cp = cp << 6 | (utf8[i + j] & 0x3F);
    }
    r += "&#" + std::to_string(cp) + ";";
    i += k + 1;
  }
  return r;
}
