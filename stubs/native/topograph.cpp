// Stand-in for the native text database engine, which cannot be had: the topographic queries:
// their parser, stages and matching, building sheaves and flat sheaves.
#include "topograph.h"
#include <algorithm>
#include <functional>
#include <map>
#include "util.h"

// ---------------------------------------------------------------- restrictions

bool TopoCond::holds(const std::vector<EMdFValue>& v) const {
  auto kid = [&](const TopoCond& k) { return k.holds(v); };
  switch (kind) {
    case kAnd: return std::all_of(kids.begin(), kids.end(), kid);
    case kOr: return std::any_of(kids.begin(), kids.end(), kid);
    case kNot: return !kids[0].holds(v);
    default:
      // IN: equal to one of the list.
      if (op == kIn) return std::any_of(typed.begin(), typed.end(), [&](const EMdFValue& t) { return v[index].compare(t, kEqual); });
      return v[index].compare(typed[0], op);
  }
}

namespace {

// ---------------------------------------------------------------- parsing

TopoCond parseOr(Parser& p);

// NOT x | ( x ) | f op value | f IN (a, b) | f HAS value
TopoCond parseUnary(Parser& p) {
  TopoCond c;
  if (p.acceptKeyword("NOT")) {
    c.kind = TopoCond::kNot;
    c.kids.push_back(parseUnary(p));
    return c;
  }
  if (p.acceptPunct("(")) {
    c = parseOr(p);
    p.expectPunct(")");
    return c;
  }
  c.pos = p.peek().pos;
  c.feature = p.parseIdentifier();
  static const std::pair<const char*, eComparisonOp> ops[] = {{"=", kEqual}, {"<>", kNotEqual}, {"<", kLessThan}, {">", kGreaterThan}, {"<=", kLessThanOrEqual}, {">=", kGreaterThanOrEqual}, {"~", kTilde}, {"!~", kNotTilde}};
  auto op = std::find_if(std::begin(ops), std::end(ops), [&](const std::pair<const char*, eComparisonOp>& o) { return p.isPunct(o.first); });
  if (op != std::end(ops)) {
    p.next();
    c.op = op->second;
  } else if (p.acceptKeyword("IN")) {
    c.op = kIn;
    if (!p.isPunct("(")) p.fail("expected '(' after IN");
  } else if (p.acceptKeyword("HAS")) {
    c.op = kHas;
  } else {
    p.fail("expected a comparison (= <> < > <= >= ~ !~ IN HAS)");
  }
  c.value = p.parseValue();
  return c;
}

// sub (kw sub)*: one condition, or a kind-node of them all.
TopoCond joined(Parser& p, const char* kw, TopoCond::Kind kind, TopoCond (*sub)(Parser&)) {
  TopoCond c = sub(p);
  if (!p.isKeyword(kw)) return c;
  TopoCond j;
  j.kind = kind;
  j.kids.push_back(c);
  while (p.acceptKeyword(kw)) j.kids.push_back(sub(p));
  return j;
}

TopoCond parseAnd(Parser& p) { return joined(p, "AND", TopoCond::kAnd, parseUnary); }
TopoCond parseOr(Parser& p) { return joined(p, "OR", TopoCond::kOr, parseAnd); }

// [GET f, g | GET ALL]
void parseGetList(Parser& p, TopoBlock& b) {
  if (!p.acceptKeyword("GET")) return;
  if ((b.getAll = p.acceptKeyword("ALL"))) return;
  do {
    MQLPos pos = p.peek().pos;
    b.get.push_back({p.parseIdentifier(), pos});
  } while (p.acceptPunct(","));
}

TopoStrings parseStrings(Parser& p);

TopoBlock parseBlock(Parser& p) {
  TopoBlock b;
  p.expectPunct("[");
  b.pos = p.peek().pos;
  b.type = p.parseIdentifier();
  if (p.acceptKeyword("AS")) p.parseIdentifier();  // the name is unused in this subset
  // A mark is ` and a name written right after it: `a`b.
  while (p.isPunct("`")) {
    MQLPos at = p.next().pos;
    MQLToken t = p.peek();
    if (t.kind != kTokIdent || t.pos.line != at.line || t.pos.col != at.col + 1) p.fail("expected a mark name right after '`'");
    b.marks += "`" + p.next().text;
  }
  b.focus = p.acceptKeyword("FOCUS");
  b.retrieve = !p.acceptKeyword("NORETRIEVE");
  if (p.isKeyword("NOT") || p.isPunct("(") || (p.peek().kind == kTokIdent && !p.isKeyword("GET"))) {
    b.hasWhere = true;
    b.where = parseOr(p);
  }
  parseGetList(p, b);
  if (p.isPunct("[")) b.inner = std::make_shared<TopoStrings>(parseStrings(p));
  p.expectPunct("]");
  return b;
}

// block ([..] block)*
TopoString parseString(Parser& p) {
  TopoString s;
  s.blocks.push_back(parseBlock(p));
  s.gap.push_back(false);
  for (bool gap; (gap = p.acceptPunct("..")) || p.isPunct("[");) {
    s.gap.push_back(gap);
    s.blocks.push_back(parseBlock(p));
  }
  return s;
}

TopoStrings parseStrings(Parser& p) {
  TopoStrings t;
  do t.alts.push_back(parseString(p));
  while (p.acceptKeyword("OR"));
  return t;
}

// ---------------------------------------------------------------- stages

// symbol: the block's object type and GET features; makes the descriptor and starts the list of
// features read with the GET features.
bool symbolGet(MQLExecEnv* pEE, TopoBlock& b, bool& r) {
  if (!symbolObjectType(pEE, b.type, b.pos, b.ot, r)) return false;
  if (!r) return true;
  std::vector<std::pair<std::string, MQLPos> > names = b.get;
  if (b.getAll)
    for (auto& f : b.ot.features) names.push_back({f.name, b.pos});
  auto d = std::make_shared<MODescriptor>();
  d->object_type_name = b.ot.name;
  d->object_type_id = b.ot.id;
  b.reads.clear();
  for (auto& n : names) {
    FeatureInfo f;
    symbolFeature(pEE, b.ot, n.first, n.second, true, f, r);
    if (!r) return true;
    int t = f.baseType();
    bool isEnum = t == FEATURE_TYPE_ENUM || t == FEATURE_TYPE_LIST_OF_ENUM;
    EnumInfo e;
    bool exists = false;
    if (isEnum && !pEE->pDB->getEnumById(f.enum_id, e, exists)) return false;
    std::map<long, std::string> labels;
    for (auto& c : e.constants) labels[c.second] = c.first;
    b.reads.push_back(f.name);
    d->feature_names.push_back(f.name);
    d->enum_ids.push_back(isEnum ? f.enum_id : 0);
    d->enum_labels.push_back(labels);
  }
  b.desc = d;
  return true;
}

void symbolCond(MQLExecEnv* pEE, TopoBlock& b, TopoCond& c, bool& r) {
  for (auto& k : c.kids)
    if (r) symbolCond(pEE, b, k, r);
  if (c.kind != TopoCond::kCmp || !r) return;
  symbolFeature(pEE, b.ot, c.feature, c.pos, true, c.f, r);
  c.index = b.reads.size();
  b.reads.push_back(c.f.name);
}

bool symbolStrings(MQLExecEnv* pEE, TopoStrings& t, bool& r) {
  for (auto& s : t.alts)
    for (auto& b : s.blocks) {
      if (!symbolGet(pEE, b, r)) return false;
      if (r && b.hasWhere) symbolCond(pEE, b, b.where, r);
      if (r && b.inner && !symbolStrings(pEE, *b.inner, r)) return false;
      if (!r) return true;
    }
  return true;
}

// type: the values fit their features. ~ and !~ take a string, on a feature whose values are no
// enumeration's (those are numbers, not labels); HAS a value of the list's elements; IN a list
// of values of the feature.
bool typeCond(MQLExecEnv* pEE, TopoCond& c, bool& r) {
  for (auto& k : c.kids) {
    if (!typeCond(pEE, k, r)) return false;
    if (!r) return true;
  }
  if (c.kind != TopoCond::kCmp) return true;
  c.typed.clear();
  FeatureInfo f = c.f;
  EMdFValue v;
  if (c.op == kTilde || c.op == kNotTilde) {
    if (c.value.kind != MQLValue::kString) mqlFail(pEE, c.value.pos, getStringFromeComparisonOp(c.op) + " takes a string (a regular expression)", r);
    else if (f.baseType() == FEATURE_TYPE_ENUM || f.baseType() == FEATURE_TYPE_LIST_OF_ENUM) mqlFail(pEE, c.pos, "feature " + f.name + " is " + featureTypeName(f) + ": " + getStringFromeComparisonOp(c.op) + " takes no enumeration", r);
    c.typed.push_back(EMdFValue(c.value.s));
    return true;
  }
  if (c.op == kHas) {
    static const int element[] = {FEATURE_TYPE_INTEGER, FEATURE_TYPE_ID_D, FEATURE_TYPE_ENUM};
    if (f.baseType() < FEATURE_TYPE_LIST_OF_INTEGER) return mqlFail(pEE, c.pos, "feature " + f.name + " is " + featureTypeName(f) + ", not a list", r), true;
    f.type = element[f.baseType() - FEATURE_TYPE_LIST_OF_INTEGER];
  }
  for (auto& x : c.op == kIn ? c.value.list : std::vector<MQLValue>{c.value}) {
    if (!typeValue(pEE, f, x, v, r)) return false;
    if (!r) return true;
    c.typed.push_back(v);
  }
  return true;
}

bool typeStrings(MQLExecEnv* pEE, TopoStrings& t, bool& r) {
  for (auto& s : t.alts)
    for (auto& b : s.blocks) {
      if (b.hasWhere && !typeCond(pEE, b.where, r)) return false;
      if (r && b.inner && !typeStrings(pEE, *b.inner, r)) return false;
      if (!r) return true;
    }
  return true;
}

// ---------------------------------------------------------------- matching

// Every block reads its objects once, within the outermost universe, and keeps those wholly
// inside it that meet its restriction (by first monad, then id_d).
bool load(EMdFDB* db, TopoStrings& t, const SetOfMonads& U) {
  for (auto& s : t.alts)
    for (auto& b : s.blocks) {
      std::vector<ObjectData> all;
      if (!db->getObjects(b.ot, &U, b.reads, all)) return false;
      b.objs.clear();
      for (auto& o : all)
        if (o.monads.part_of(U) && (!b.hasWhere || b.where.holds(o.values))) b.objs.push_back(o);
      if (b.inner && !load(db, *b.inner, U)) return false;
    }
  return true;
}

void fill(MatchedObject& mo, const TopoBlock& b, const ObjectData& o) {
  mo.m_id_d = o.id_d;
  mo.m_monads = o.monads;
  mo.m_focus = b.focus;
  mo.m_retrieve = b.retrieve;
  mo.m_marks = b.marks;
  mo.m_values.assign(o.values.begin(), o.values.begin() + b.desc->feature_names.size());
  mo.m_pDescriptor = b.desc;
}

// Takes each straw found; false stops the search.
typedef std::function<bool(const Straw&)> Emit;

bool matchStrings(const TopoStrings& t, const SetOfMonads& U, long max, const Emit& emit);

// Extends cur (blocks 0..i-1 matched) with block i and on. max < 0: no MAX RANGE.
bool matchFrom(const TopoString& s, size_t i, const SetOfMonads& U, long max, Straw& cur, const Emit& emit) {
  const TopoBlock& b = s.blocks[i];
  monad_m lo = i ? cur.getLast() + 1 : U.first(), hi = i && !s.gap[i] ? lo : U.last();
  auto it = std::lower_bound(b.objs.begin(), b.objs.end(), lo, [](const ObjectData& o, monad_m m) { return o.monads.first() < m; });
  for (; it != b.objs.end() && it->monads.first() <= hi; ++it) {
    monad_m start = i ? cur.m_objects[0].m_monads.first() : it->monads.first();
    if (!it->monads.part_of(U) || (max >= 0 && it->monads.last() - start + 1 > max)) continue;
    cur.m_objects.emplace_back((long)kMOKID_D);
    MatchedObject& mo = cur.m_objects.back();
    fill(mo, b, *it);
    if (b.inner) {
      Sheaf* inner = mo.m_pSheaf = new Sheaf();
      matchStrings(*b.inner, it->monads, -1, [inner](const Straw& x) {
        inner->m_list.m_straws.push_back(x);
        return true;
      });
      if (inner->m_list.isEmpty()) {
        cur.m_objects.pop_back();
        continue;
      }
    }
    bool go = i + 1 == s.blocks.size() ? emit(cur) : matchFrom(s, i + 1, U, max, cur, emit);
    cur.m_objects.pop_back();
    if (!go) return false;
  }
  return true;
}

// The alternatives in the order written, each's straws by first monad.
bool matchStrings(const TopoStrings& t, const SetOfMonads& U, long max, const Emit& emit) {
  for (auto& s : t.alts) {
    Straw cur;
    cur.m_objects.reserve(s.blocks.size());
    if (!matchFrom(s, 0, U, max, cur, emit)) return false;
  }
  return true;
}

}  // namespace

// ---------------------------------------------------------------- statements

Statement* parseTopographic(Parser& p, MQLExecEnv* pEE) {
  if (p.acceptKeyword("GET")) {
    std::unique_ptr<GetObjectsStatement> s(new GetObjectsStatement(pEE));
    for (const char* kw : {"OBJECTS", "HAVING", "MONADS", "IN"}) p.expectKeyword(kw);
    s->in = p.parseMonadSet();
    p.expectPunct("[");
    s->block.pos = p.peek().pos;
    s->block.type = p.parseIdentifier();
    parseGetList(p, s->block);
    p.expectPunct("]");
    return s.release();
  }
  p.expectKeyword("SELECT");
  std::unique_ptr<TopographicStatement> s(new TopographicStatement(pEE));
  p.acceptKeyword("ALL");
  p.expectKeyword("OBJECTS");
  if (p.acceptKeyword("IN") && !p.acceptKeyword("ALL")) {
    s->hasIn = true;
    s->in = p.parseMonadSet();
  }
  if (p.acceptKeyword("MAX")) {
    p.expectKeyword("RANGE");
    if (p.acceptKeyword("FEATURE")) {
      std::string f = p.parseIdentifier();
      p.expectKeyword("FROM");
      p.expectPunct("[");
      std::string t = p.parseIdentifier();
      p.expectPunct("]");
      s->maxRange.reset(new MaxRange(&t, &f));
    } else {
      long n = (long)p.parseInteger();
      p.expectKeyword("MONADS");
      s->maxRange.reset(new MaxRange(n));
    }
  }
  p.expectKeyword("WHERE");
  s->topo = parseStrings(p);
  return s.release();
}

bool TopographicStatement::weed(bool& r) {
  if (hasIn) weedMonadSet(m_pEE, in, r);
  if (r && maxRange) maxRange->weed(m_pEE, r);
  return true;
}

bool TopographicStatement::symbol(bool& r) {
  if (!symbolStrings(m_pEE, topo, r)) return false;
  return !r || !maxRange || maxRange->symbol(m_pEE, r);
}

bool TopographicStatement::type(bool& r) {
  if (!typeStrings(m_pEE, topo, r)) return false;
  return !r || !maxRange || maxRange->type(m_pEE, r);
}

// The universe: IN {…}, else all monads.
bool TopographicStatement::monads(bool& r) {
  universe = in.som();
  if (!hasIn && !m_pEE->pDB->getAll_m_1(universe)) return false;
  return !maxRange || maxRange->monads(m_pEE, r);
}

// Each straw goes to the callback, when there is one, as a list of one straw as it is found: a
// false startSheaf calls nothing more, a false nextLOS stops the search (endSheaf is still
// called). The sheaf keeps the straws unless the callback does not use the result afterwards.
// A search that finds no straw gives a failed sheaf.
bool TopographicStatement::exec() {
  if (!load(m_pEE->pDB, topo, universe)) return false;
  Sheaf* sheaf = new Sheaf();
  delete m_result;
  m_result = new MQLResult(sheaf);
  MQLResultCallback* cb = m_pEE->pCallback;
  bool caching = true, keep = !cb || cb->useResultAfterwards();
  if (cb && !cb->startSheaf(caching)) return true;
  sheaf->m_bFail = true;
  matchStrings(topo, universe, maxRange ? maxRange->getMaxRange() : -1, [&](const Straw& s) {
    sheaf->m_bFail = false;
    if (keep) sheaf->m_list.m_straws.push_back(s);
    if (!cb) return true;
    ListOfStraws los;
    los.m_straws.push_back(s);
    return cb->nextLOS(&los);
  });
  if (cb) cb->endSheaf(caching);
  return true;
}

bool GetObjectsStatement::weed(bool& r) {
  weedMonadSet(m_pEE, in, r);
  return true;
}

bool GetObjectsStatement::symbol(bool& r) { return symbolGet(m_pEE, block, r); }

// One flat straw for the object type, its objects by first monad then id_d.
bool GetObjectsStatement::exec() {
  std::vector<ObjectData> objs;
  SetOfMonads som = in.som();
  if (!m_pEE->pDB->getObjects(block.ot, &som, block.reads, objs)) return false;
  FlatSheaf* fs = new FlatSheaf({{block.ot.id, block.ot.name}});
  delete m_result;
  m_result = new MQLResult(fs);
  for (auto& o : objs) {
    std::vector<MatchedObject>& v = fs->m_straws[0].second->m_objects;
    v.emplace_back((long)kMOKID_D);
    fill(v.back(), block, o);
  }
  return true;
}
