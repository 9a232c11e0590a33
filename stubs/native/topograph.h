// Stand-in for the native text database engine, which cannot be had: the topographic queries
// (SELECT … OBJECTS … WHERE topograph, GET OBJECTS HAVING MONADS IN). Internal: not in the
// SWIG interface; parseTopographic (mqlparser.h) is the way in.
#ifndef QUABEVEL_TOPOGRAPH_H
#define QUABEVEL_TOPOGRAPH_H

#include <memory>
#include <string>
#include <vector>
#include "mqlparser.h"

// A restriction: AND, OR, NOT of comparisons of one feature with values.
struct TopoCond {
  enum Kind { kAnd, kOr, kNot, kCmp } kind = kCmp;
  std::vector<TopoCond> kids;
  std::string feature;
  MQLPos pos;
  eComparisonOp op = kEqual;
  MQLValue value;
  FeatureInfo f;                  // set at the symbol stage
  size_t index = 0;               // of the feature among the block's features read
  std::vector<EMdFValue> typed;   // IN: each of the list; else one
  bool holds(const std::vector<EMdFValue>& values) const;
};

struct TopoStrings;

// [t [AS name] [`mark…] [FOCUS] [NORETRIEVE] [restriction] [GET …] [inner block strings]]
struct TopoBlock {
  std::string type;
  MQLPos pos;
  std::string marks;
  bool focus = false, retrieve = true, getAll = false, hasWhere = false;
  TopoCond where;
  std::vector<std::pair<std::string, MQLPos> > get;
  std::shared_ptr<TopoStrings> inner;  // 0 when none
  // Set by the stages: the type, the features read (GET first, then the restriction's), the
  // descriptor shared by the block's matched objects, and (exec) the objects that pass.
  ObjectTypeInfo ot;
  std::vector<std::string> reads;
  std::shared_ptr<MODescriptor> desc;
  std::vector<ObjectData> objs;
};

// Block strings separated by OR; gap[i]: '..' stands before block i.
struct TopoString {
  std::vector<TopoBlock> blocks;
  std::vector<bool> gap;
};
struct TopoStrings {
  std::vector<TopoString> alts;
};

// SELECT [ALL] OBJECTS [IN {…} | IN ALL] [MAX RANGE …] WHERE topograph
class TopographicStatement : public Statement {
 public:
  explicit TopographicStatement(MQLExecEnv* pEE) : Statement(pEE) {}
  bool weed(bool& bResult) override;
  bool symbol(bool& bResult) override;
  bool type(bool& bResult) override;
  bool monads(bool& bResult) override;
  bool exec() override;
  bool hasIn = false;
  MQLMonadSet in;
  std::unique_ptr<MaxRange> maxRange;
  TopoStrings topo;
  SetOfMonads universe;  // set at the monads stage
};

// GET OBJECTS HAVING MONADS IN {…} [t [GET …]]: the block's restriction and inner blocks unused.
class GetObjectsStatement : public Statement {
 public:
  explicit GetObjectsStatement(MQLExecEnv* pEE) : Statement(pEE) {}
  bool weed(bool& bResult) override;
  bool symbol(bool& bResult) override;
  bool exec() override;
  MQLMonadSet in;
  TopoBlock block;
};

#endif
