// Stand-in for the native text database engine, which cannot be had: the database handle, its
// catalog and its objects, over an SQL back end (SQLite 3, PostgreSQL or MySQL/MariaDB).
#include "emdfdb.h"
#include <sys/stat.h>
#include <algorithm>
#include <cstdlib>
#include "mysqlemdfdb.h"
#include "pgemdfdb.h"
#include "sqlite3emdfdb.h"

// ---- schema: catalog tables, "ot_" + name per object type, "f_" + name per feature ----

namespace {
std::string table(const std::string& ot) { return "ot_" + toLower(ot); }
std::string column(const std::string& f) { return "f_" + toLower(f); }
long num(const std::string& s) { return std::atol(s.c_str()); }
bool isNumber(const std::string& s) {
  size_t i = (!s.empty() && s[0] == '-') ? 1 : 0;
  return i < s.size() && s.find_first_not_of("0123456789", i) == std::string::npos;
}
// Integers, ids and enums are stored as INTEGER; the rest as text.
bool numeric(int base) { return base == FEATURE_TYPE_INTEGER || base == FEATURE_TYPE_ID_D || base == FEATURE_TYPE_ENUM; }

long number(const EMdFValue& v) {
  switch (v.getKind()) {
    case kEVEnum: return v.getEnum();
    case kEVID_D: return v.getID_D();
    case kEVString: return num(v.getString());
    default: return v.getInt();
  }
}

// v as stored in feature f's column: sets of monads in compact form, lists joined by
// DEFAULT_LIST_DELIMITER (EMdFValue::toString), strings as they are.
SQLValue stored(const FeatureInfo& f, const EMdFValue& v) {
  if (numeric(f.baseType())) return SQLValue((long long)number(v));
  if (f.baseType() == FEATURE_TYPE_SET_OF_MONADS) {
    if (v.getKind() == kEVSetOfMonads) return SQLValue(v.getSOM().toCompactString());
    std::string t = trim(v.toString());
    return SQLValue(t.empty() ? t : SetOfMonads(t).toCompactString());
  }
  return SQLValue(v.getKind() == kEVString ? v.getString() : v.toString());
}

EMdFValue readValue(const FeatureInfo& f, const std::string& cell) {
  switch (f.baseType()) {
    case FEATURE_TYPE_INTEGER: return EMdFValue(kEVInt, num(cell));
    case FEATURE_TYPE_ID_D: return EMdFValue(kEVID_D, num(cell));
    case FEATURE_TYPE_ENUM: return EMdFValue(kEVEnum, num(cell));
    case FEATURE_TYPE_SET_OF_MONADS: {
      SetOfMonads s;
      s.fromCompactString(cell);
      return EMdFValue(s);
    }
    case FEATURE_TYPE_LIST_OF_INTEGER:
    case FEATURE_TYPE_LIST_OF_ID_D:
    case FEATURE_TYPE_LIST_OF_ENUM: {
      IntegerList l;
      for (auto& p : split(cell, DEFAULT_LIST_DELIMITER[0]))
        if (!trim(p).empty()) l.addIntegerBack(num(p));
      return EMdFValue(f.baseType() == FEATURE_TYPE_LIST_OF_ID_D ? kEVListOfID_D : kEVListOfInteger, &l);
    }
    default: return EMdFValue(cell);
  }
}

EMdFValue computedValue(eComputedFeatureKind k, const ObjectData& o) {
  const SetOfMonads& m = o.monads;
  switch (k) {
    case kCFKSelf: return EMdFValue(kEVID_D, o.id_d);
    case kCFKFirstMonad: return EMdFValue(kEVInt, m.first());
    case kCFKLastMonad: return EMdFValue(kEVInt, m.last());
    case kCFKMonadCount: return EMdFValue(kEVInt, m.getCardinality());
    default: return EMdFValue(kEVInt, m.last() - m.first() + 1);
  }
}
}  // namespace

// ---- catalog records ----

const FeatureInfo* ObjectTypeInfo::findFeature(const std::string& n) const {
  for (auto& f : features)
    if (toLower(f.name) == toLower(n)) return &f;
  return 0;
}

bool EnumInfo::valueOf(const std::string& label, long& value) const {
  for (auto& c : constants)
    if (toLower(c.first) == toLower(label)) {
      value = c.second;
      return true;
    }
  return false;
}

std::string EnumInfo::labelOf(long value) const {
  for (auto& c : constants)
    if (c.second == value) return c.first;
  return "";
}

// ---- the handle ----

EMdFDB::EMdFDB(eBackendKind backend_kind) : m_kind(backend_kind), m_pConn(0) {
  switch (backend_kind) {
    case kSQLite3: m_pConn = newSQLite3Connection(); break;
    case kPostgreSQL: m_pConn = newPgConnection("localhost", "", ""); break;
    case kMySQL: m_pConn = newMySQLConnection("localhost", "", ""); break;
    default: appendLocalError("The back end " + getBackendName() + " is not in this build.");
  }
}

EMdFDB::~EMdFDB() { delete m_pConn; }

std::string EMdFDB::getBackendName() {
  switch (m_kind) {
    case kPostgreSQL: return "PostgreSQL";
    case kMySQL: return "MySQL";
    case kSQLite2: return "SQLite 2";
    case kSQLite3: return "SQLite 3";
    case kBPT: return "B+ tree";
    default: return "none";
  }
}

eBackendKind EMdFDB::getBackendKind() { return m_kind; }

void EMdFDB::appendLocalError(const std::string& msg) {
  m_local_error += msg;
  if (msg.empty() || msg.back() != '\n') m_local_error += '\n';
}

void EMdFDB::clearLocalError() { m_local_error.clear(); }
std::string EMdFDB::getLocalError() { return m_local_error; }
std::string EMdFDB::errorMessage() { return m_pConn ? m_pConn->errorMessage() : ""; }

void EMdFDB::clearErrors() {
  clearLocalError();
  if (connectionOk()) m_pConn->clearError();  // a refused connection keeps telling why
}
bool EMdFDB::connectionOk() { return m_pConn && m_pConn->connectionOk(); }
bool EMdFDB::hasDatabase() const { return m_pConn && m_pConn->isOpen(); }

bool EMdFDB::fail(const std::string& msg) {
  appendLocalError(msg);
  return false;
}

bool EMdFDB::ready(bool bNeedDb) {
  if (!m_pConn) return fail("The back end " + getBackendName() + " is not in this build.");
  if (bNeedDb && !m_pConn->isOpen()) return fail("No database is in use.");
  return true;
}

bool EMdFDB::run(const std::string& sql, const std::vector<SQLValue>& params, std::vector<SQLRow>* rows) {
  return m_pConn->exec(sql, params, rows);
}

bool EMdFDB::createCatalog() {
  static const char* ddl[] = {
      "CREATE TABLE schema_version (version_number INTEGER)",
      "CREATE TABLE sequences (seq_id INTEGER PRIMARY KEY, seq_value INTEGER)",
      "CREATE TABLE enumerations (enum_id INTEGER PRIMARY KEY, enum_name TEXT)",
      "CREATE TABLE enum_constants (enum_id INTEGER, const_name TEXT, const_value INTEGER, is_default INTEGER)",
      "CREATE TABLE object_types (ot_id INTEGER PRIMARY KEY, ot_name TEXT, range_type INTEGER, uniqueness INTEGER)",
      "CREATE TABLE features (ot_id INTEGER, feature_pos INTEGER, feature_name TEXT, feature_type INTEGER, enum_id INTEGER, default_value TEXT)",
      "CREATE TABLE monad_ranges (ot_name TEXT, first_m INTEGER, last_m INTEGER)"};
  for (const char* s : ddl)
    if (!run(s)) return false;
  const std::string seq = "INSERT INTO sequences (seq_id, seq_value) VALUES (?, ?)";
  return run("INSERT INTO schema_version (version_number) VALUES (?)", {EMDROS_VERSION_CURRENT}) &&
         run(seq, {SEQUENCE_OBJECT_ID_DS, SEQUENCE_START}) && run(seq, {SEQUENCE_TYPE_IDS, MIN_ENUM_TYPE_ID}) &&
         run(seq, {SEQUENCE_OTHER_IDS, SEQUENCE_START});
}

bool EMdFDB::nextId(int seq, long step, long& id) {
  std::vector<SQLRow> rows;
  if (!run("SELECT seq_value FROM sequences WHERE seq_id = ?", {seq}, &rows) || rows.empty()) return false;
  long next = num(rows[0][0]);
  if (id == 0) id = next;
  return run("UPDATE sequences SET seq_value = ? WHERE seq_id = ?", {(long long)std::max(next, id + step), seq});
}

// ---- databases ----

bool EMdFDB::useDatabase(const std::string&, const std::string& db_name, bool) {
  if (!ready(false)) return false;
  struct stat st;
  bool fresh = m_kind == kSQLite3 && (stat(db_name.c_str(), &st) != 0 || st.st_size == 0);
  m_pConn->close();
  m_current_db.clear();
  if (!m_pConn->open(db_name)) return false;
  m_current_db = db_name;
  return !fresh || createCatalog();
}

bool EMdFDB::createDatabase(const std::string& db_name) {
  if (!ready(false) || !m_pConn->createDatabase(db_name)) return false;
  m_pConn->close();
  m_current_db.clear();
  if (!m_pConn->open(db_name)) return false;
  m_current_db = db_name;
  return createCatalog();
}

bool EMdFDB::dropDatabase(const std::string& db_name) {
  if (!ready(false)) return false;
  if (db_name == m_current_db) {
    m_pConn->close();
    m_current_db.clear();
  }
  return m_pConn->dropDatabase(db_name);
}

bool EMdFDB::dbIsInitialized(bool& bIsInitialized) {
  bIsInitialized = false;
  if (!ready()) return false;
  std::vector<SQLRow> rows;
  bIsInitialized = run("SELECT version_number FROM schema_version", {}, &rows) && !rows.empty() &&
                   num(rows[0][0]) == EMDROS_VERSION_CURRENT;
  return true;
}

bool EMdFDB::beginTransaction() { return ready() && run(m_pConn->beginSQL()); }
bool EMdFDB::commitTransaction() { return ready() && run("COMMIT"); }
bool EMdFDB::abortTransaction() { return ready() && run("ROLLBACK"); }

bool EMdFDB::vacuum(bool bAnalyze) {
  if (!ready()) return false;
  for (auto& s : split(m_pConn->vacuumSQL(bAnalyze), ';'))
    if (!trim(s).empty() && !run(trim(s))) return false;
  return true;
}

// ---- monads ----

bool EMdFDB::insertMonadRange(monad_m iFirstMonad, monad_m iLastMonad) {
  return insertMonadRangeOT("", iFirstMonad, iLastMonad);
}

bool EMdFDB::insertMonadRangeOT(const std::string& sObjectType, monad_m iFirstMonad, monad_m iLastMonad) {
  if (!ready()) return false;
  if (iFirstMonad < 0 || iFirstMonad > iLastMonad || iLastMonad > MAX_MONAD)
    return fail("Bad monad range " + std::to_string(iFirstMonad) + "-" + std::to_string(iLastMonad) + ".");
  ObjectTypeInfo ot;
  if (!sObjectType.empty() && !needObjectType(sObjectType, ot)) return false;
  return run("INSERT INTO monad_ranges (ot_name, first_m, last_m) VALUES (?, ?, ?)", {ot.name, iFirstMonad, iLastMonad});
}

bool EMdFDB::minMax(monad_m& min_m, monad_m& max_m, bool& bAny) {
  min_m = max_m = 0;
  bAny = false;
  std::vector<SQLRow> names;
  if (!ready() || !run("SELECT ot_name FROM object_types", {}, &names)) return false;
  std::vector<std::string> tables{"monad_ranges"};
  for (auto& r : names) tables.push_back(table(r[0]));
  for (auto& t : tables) {
    std::vector<SQLRow> rows;
    if (!run("SELECT MIN(first_m), MAX(last_m) FROM " + t, {}, &rows)) return false;
    if (rows.empty() || rows[0][0].empty()) continue;
    monad_m a = num(rows[0][0]), b = num(rows[0][1]);
    min_m = bAny ? std::min(min_m, a) : a;
    max_m = bAny ? std::max(max_m, b) : b;
    bAny = true;
  }
  return true;
}

bool EMdFDB::getMin_m(monad_m& min_m) {
  monad_m M;
  bool bAny;
  return minMax(min_m, M, bAny);
}

bool EMdFDB::getMax_m(monad_m& max_m) {
  monad_m m;
  bool bAny;
  return minMax(m, max_m, bAny);
}

bool EMdFDB::getAll_m_1(SetOfMonads& som) {
  monad_m m, M;
  bool bAny;
  som.clear();
  if (!minMax(m, M, bAny)) return false;
  if (bAny) som.add(m, M);
  return true;
}

// ---- indexes: named "ix" + type id + columns; on MySQL, text columns by their prefix ----

bool EMdFDB::index(const ObjectTypeInfo& ot, const std::vector<std::string>& cols, bool bCreate) {
  std::string name = "ix" + std::to_string(ot.id), list;
  for (auto& c : cols) {
    name += "_" + c;
    const FeatureInfo* f = c.compare(0, 2, "f_") ? 0 : ot.findFeature(c.substr(2));
    bool prefix = m_kind == kMySQL && f && !numeric(f->baseType());
    list += (list.empty() ? "" : ", ") + c + (prefix ? "(" + std::to_string(MAX_TEXT_INDEX_CHARS) + ")" : "");
  }
  if (name.size() > 60) name = "ix" + std::to_string(ot.id) + "_" + std::to_string(hash_djb2(name, 1000000007L));
  std::string t = table(ot.name);
  return run(bCreate ? "CREATE INDEX IF NOT EXISTS " + name + " ON " + t + " (" + list + ")"
                     : "DROP INDEX IF EXISTS " + name + (m_kind == kMySQL ? " ON " + t : ""));
}

bool EMdFDB::indexes(const std::string& sObjectType, bool bCreate) {
  ObjectTypeInfo ot;
  if (!needObjectType(sObjectType, ot) || !index(ot, {"first_m"}, bCreate) || !index(ot, {"last_m"}, bCreate)) return false;
  for (auto& f : ot.features)
    if (f.withIndex() && !index(ot, {column(f.name)}, bCreate)) return false;
  return true;
}

bool EMdFDB::createIndicesOnObjectType(const std::string& sObjectType) { return indexes(sObjectType, true); }
bool EMdFDB::dropIndicesOnObjectType(const std::string& sObjectType) { return indexes(sObjectType, false); }

static bool indicesOnDatabase(EMdFDB& db, bool bCreate) {
  std::vector<ObjectTypeInfo> ots;
  if (!db.getObjectTypes(ots)) return false;
  for (auto& ot : ots)
    if (!(bCreate ? db.createIndicesOnObjectType(ot.name) : db.dropIndicesOnObjectType(ot.name))) return false;
  return true;
}

bool EMdFDB::createIndicesOnDatabase(const std::string&, const std::string&) { return indicesOnDatabase(*this, true); }
bool EMdFDB::dropIndicesOnDatabase(const std::string&, const std::string&) { return indicesOnDatabase(*this, false); }

bool EMdFDB::featureIndex(const std::string& sObjectType, const std::string& f1, const std::string& f2, bool bCreate) {
  ObjectTypeInfo ot;
  if (!needObjectType(sObjectType, ot)) return false;
  std::vector<std::string> cols;
  for (const std::string& n : {f1, f2}) {
    if (n.empty()) continue;
    if (!ot.findFeature(n)) return fail("Object type " + ot.name + " has no feature " + n + ".");
    cols.push_back(column(n));
  }
  if (cols.empty()) return fail("No feature to index was given.");
  return index(ot, cols, bCreate);
}

bool EMdFDB::createIndicesOnObjectType(const std::string& sObjectType, const std::string& indexee_feature, const std::string& indexed_feature) {
  return featureIndex(sObjectType, indexee_feature, indexed_feature, true);
}

bool EMdFDB::dropIndicesOnObjectType(const std::string& sObjectType, const std::string& indexee_feature, const std::string& indexed_feature) {
  return featureIndex(sObjectType, indexee_feature, indexed_feature, false);
}

// ---- enumerations ----

bool EMdFDB::readEnum(const std::string& where, const SQLValue& key, EnumInfo& e, bool& bExists) {
  bExists = false;
  std::vector<SQLRow> rows, consts;
  if (!ready() || !run("SELECT enum_id, enum_name FROM enumerations WHERE " + where, {key}, &rows)) return false;
  if (rows.empty()) return true;
  e = EnumInfo();
  e.id = num(rows[0][0]);
  e.name = rows[0][1];
  if (!run("SELECT const_name, const_value, is_default FROM enum_constants WHERE enum_id = ? ORDER BY const_value", {e.id}, &consts))
    return false;
  for (auto& c : consts) {
    e.constants.push_back({c[0], num(c[1])});
    if (num(c[2])) e.default_constant = c[0];
  }
  return bExists = true;
}

bool EMdFDB::getEnum(const std::string& name, EnumInfo& e, bool& bExists) {
  return readEnum("LOWER(enum_name) = ?", SQLValue(toLower(name)), e, bExists);
}

bool EMdFDB::getEnumById(long id, EnumInfo& e, bool& bExists) { return readEnum("enum_id = ?", SQLValue(id), e, bExists); }

bool EMdFDB::getEnums(std::vector<EnumInfo>& result) {
  result.clear();
  std::vector<SQLRow> rows;
  if (!ready() || !run("SELECT enum_id FROM enumerations ORDER BY enum_id", {}, &rows)) return false;
  for (auto& r : rows) {
    EnumInfo e;
    bool bExists;
    if (!getEnumById(num(r[0]), e, bExists)) return false;
    result.push_back(e);
  }
  return true;
}

bool EMdFDB::fillEnumConstCache(EnumConstCache& cache) {
  std::vector<SQLRow> rows;
  if (!ready() || !run("SELECT enum_id, const_value, const_name FROM enum_constants", {}, &rows)) return false;
  for (auto& r : rows) cache.add(num(r[0]), num(r[1]), r[2]);
  return true;
}

bool EMdFDB::createEnum(EnumInfo& e) {
  EnumInfo old;
  bool bExists;
  if (!getEnum(e.name, old, bExists)) return false;
  if (bExists) return fail("Enumeration " + e.name + " exists already.");
  if (e.default_constant.empty() && !e.constants.empty()) e.default_constant = e.constants[0].first;
  e.id = 0;
  if (!nextId(SEQUENCE_TYPE_IDS, SEQUENCE_TYPE_IDS_FREE_LOWER_BITS + 1, e.id) ||
      !run("INSERT INTO enumerations (enum_id, enum_name) VALUES (?, ?)", {e.id, e.name}))
    return false;
  for (auto& c : e.constants)
    if (!run("INSERT INTO enum_constants (enum_id, const_name, const_value, is_default) VALUES (?, ?, ?, ?)",
             {e.id, c.first, c.second, toLower(c.first) == toLower(e.default_constant)}))
      return false;
  return true;
}

bool EMdFDB::dropEnum(const std::string& name) {
  EnumInfo e;
  bool bExists;
  std::vector<SQLRow> users;
  if (!getEnum(name, e, bExists)) return false;
  if (!bExists) return fail("Enumeration " + name + " does not exist.");
  if (!run("SELECT ot_id FROM features WHERE enum_id = ?", {e.id}, &users)) return false;
  if (!users.empty()) return fail("Enumeration " + e.name + " is used by a feature.");
  return run("DELETE FROM enum_constants WHERE enum_id = ?", {e.id}) && run("DELETE FROM enumerations WHERE enum_id = ?", {e.id});
}

// ---- object types ----

bool EMdFDB::getObjectType(const std::string& name, ObjectTypeInfo& ot, bool& bExists) {
  bExists = false;
  std::vector<SQLRow> rows, fs;
  if (!ready() || !run("SELECT ot_id, ot_name, range_type, uniqueness FROM object_types WHERE LOWER(ot_name) = ?", {toLower(name)}, &rows))
    return false;
  if (rows.empty()) return true;
  ot = ObjectTypeInfo();
  ot.id = num(rows[0][0]);
  ot.name = rows[0][1];
  ot.range_type = (eObjectRangeType)num(rows[0][2]);
  ot.uniqueness = (eMonadUniquenessType)num(rows[0][3]);
  if (!run("SELECT f.feature_name, f.feature_type, f.enum_id, e.enum_name, f.default_value FROM features f "
           "LEFT JOIN enumerations e ON e.enum_id = f.enum_id WHERE f.ot_id = ? ORDER BY f.feature_pos", {ot.id}, &fs))
    return false;
  for (auto& r : fs) ot.features.push_back(FeatureInfo{r[0], (int)num(r[1]), num(r[2]), r[3], r[4]});
  return bExists = true;
}

bool EMdFDB::getObjectTypes(std::vector<ObjectTypeInfo>& result) {
  result.clear();
  std::vector<SQLRow> rows;
  if (!ready() || !run("SELECT ot_name FROM object_types ORDER BY ot_id", {}, &rows)) return false;
  for (auto& r : rows) {
    ObjectTypeInfo ot;
    bool bExists;
    if (!getObjectType(r[0], ot, bExists)) return false;
    result.push_back(ot);
  }
  return true;
}

bool EMdFDB::needObjectType(const std::string& name, ObjectTypeInfo& ot) {
  bool bExists;
  if (!getObjectType(name, ot, bExists)) return false;
  return bExists || fail("Object type " + name + " does not exist.");
}

bool EMdFDB::createObjectType(ObjectTypeInfo& ot) {
  ObjectTypeInfo old;
  bool bExists;
  if (!getObjectType(ot.name, old, bExists)) return false;
  if (bExists) return fail("Object type " + ot.name + " exists already.");
  std::string cols;
  for (auto& f : ot.features) {
    int b = f.baseType();
    if (b == FEATURE_TYPE_ENUM || b == FEATURE_TYPE_LIST_OF_ENUM) {
      EnumInfo e;
      if (!(f.enum_id ? getEnumById(f.enum_id, e, bExists) : getEnum(f.enum_name, e, bExists))) return false;
      if (!bExists) return fail("Enumeration " + f.enum_name + " does not exist.");
      f.enum_id = e.id;
      f.enum_name = e.name;
      long v;
      if (b == FEATURE_TYPE_ENUM && f.default_value.empty()) f.default_value = e.default_constant;
      if (b == FEATURE_TYPE_ENUM && e.valueOf(f.default_value, v)) f.default_value = std::to_string(v);
    } else {
      f.enum_id = 0;
      f.enum_name.clear();
    }
    if (numeric(b) && f.default_value.empty()) f.default_value = "0";
    if (numeric(b) && !isNumber(f.default_value)) return fail("Bad default " + f.default_value + " for feature " + f.name + ".");
    cols += ", " + column(f.name) + " " + (numeric(b) ? "INTEGER" : m_pConn->textType());
  }
  ot.id = 0;
  if (!nextId(SEQUENCE_TYPE_IDS, SEQUENCE_TYPE_IDS_FREE_LOWER_BITS + 1, ot.id) ||
      !run("CREATE TABLE " + table(ot.name) + " (id_d INTEGER PRIMARY KEY, first_m INTEGER, last_m INTEGER, monads " + m_pConn->textType() + cols + ")") ||
      !run("INSERT INTO object_types (ot_id, ot_name, range_type, uniqueness) VALUES (?, ?, ?, ?)", {ot.id, ot.name, ot.range_type, ot.uniqueness}))
    return false;
  for (size_t i = 0; i < ot.features.size(); ++i) {
    const FeatureInfo& f = ot.features[i];
    if (!run("INSERT INTO features (ot_id, feature_pos, feature_name, feature_type, enum_id, default_value) VALUES (?, ?, ?, ?, ?, ?)",
             {ot.id, (long long)i, f.name, f.type, f.enum_id, f.default_value}))
      return false;
  }
  return createIndicesOnObjectType(ot.name);
}

bool EMdFDB::dropObjectType(const std::string& name) {
  ObjectTypeInfo ot;
  return needObjectType(name, ot) && run("DROP TABLE " + table(ot.name)) &&
         run("DELETE FROM features WHERE ot_id = ?", {ot.id}) && run("DELETE FROM object_types WHERE ot_id = ?", {ot.id}) &&
         run("DELETE FROM monad_ranges WHERE LOWER(ot_name) = ?", {toLower(ot.name)});
}

// ---- objects ----

bool EMdFDB::storedValues(const ObjectTypeInfo& ot, const std::vector<std::pair<std::string, EMdFValue> >& features, bool bAll,
                          std::vector<std::string>& cols, std::vector<SQLValue>& vals) {
  for (auto& g : features)
    if (!ot.findFeature(g.first)) return fail("Object type " + ot.name + " has no feature " + g.first + ".");
  for (auto& f : ot.features) {
    const EMdFValue* pv = 0;
    for (auto& g : features)
      if (toLower(g.first) == toLower(f.name)) pv = &g.second;
    if (!pv && !bAll) continue;
    EMdFValue v = pv ? *pv : EMdFValue(f.default_value);
    if (f.baseType() == FEATURE_TYPE_ENUM && v.getKind() == kEVString && !isNumber(v.getString())) {
      EnumInfo e;
      bool bExists;
      long n;
      if (!getEnumById(f.enum_id, e, bExists)) return false;
      if (!e.valueOf(v.getString(), n)) return fail("Enumeration " + e.name + " has no constant " + v.getString() + ".");
      v = EMdFValue(kEVEnum, n);
    }
    cols.push_back(column(f.name));
    vals.push_back(stored(f, v));
  }
  return true;
}

bool EMdFDB::createObject(const ObjectTypeInfo& ot, id_d_t id_d, const SetOfMonads& som,
                          const std::vector<std::pair<std::string, EMdFValue> >& features, id_d_t& new_id_d) {
  std::vector<std::string> cols{"id_d", "first_m", "last_m", "monads"};
  std::vector<SQLValue> vals{0, som.first(), som.last(), som.toCompactString()};
  if (!ready()) return false;
  if (som.isEmpty()) return fail("An object needs at least one monad.");
  if (!storedValues(ot, features, true, cols, vals)) return false;
  new_id_d = id_d;
  if (!nextId(SEQUENCE_OBJECT_ID_DS, 1, new_id_d)) return false;
  vals[0] = SQLValue(new_id_d);
  std::string names, marks;
  for (auto& c : cols) {
    names += (names.empty() ? "" : ", ") + c;
    marks += marks.empty() ? "?" : ", ?";
  }
  return run("INSERT INTO " + table(ot.name) + " (" + names + ") VALUES (" + marks + ")", vals);
}

bool EMdFDB::updateObjects(const ObjectTypeInfo& ot, const std::vector<id_d_t>& ids,
                           const std::vector<std::pair<std::string, EMdFValue> >& features) {
  std::vector<std::string> cols;
  std::vector<SQLValue> vals;
  if (!ready() || !storedValues(ot, features, false, cols, vals)) return false;
  if (cols.empty()) return true;
  std::string sql = "UPDATE " + table(ot.name) + " SET ";
  for (size_t i = 0; i < cols.size(); ++i) sql += (i ? ", " : "") + cols[i] + " = ?";
  for (id_d_t id : ids) {
    std::vector<SQLValue> p = vals;
    p.push_back(id);
    if (!run(sql + " WHERE id_d = ?", p)) return false;
  }
  return true;
}

bool EMdFDB::deleteObjects(const ObjectTypeInfo& ot, const std::vector<id_d_t>& ids) {
  if (!ready()) return false;
  for (id_d_t id : ids)
    if (!run("DELETE FROM " + table(ot.name) + " WHERE id_d = ?", {id})) return false;
  return true;
}

// Appends to result.
bool EMdFDB::readObjects(const ObjectTypeInfo& ot, const std::string& where, const std::vector<SQLValue>& params,
                         const SetOfMonads* pUniverse, const std::vector<std::string>& features, std::vector<ObjectData>& result) {
  std::string sql = "SELECT id_d, monads";
  std::vector<const FeatureInfo*> fs;
  std::vector<eComputedFeatureKind> computed;
  for (auto& n : features) {
    const FeatureInfo* f = ot.findFeature(n);
    eComputedFeatureKind k = f ? kCFKNone : getComputedFeatureKindFromComputedFeatureName(n);
    if (!f && k == kCFKNone) return fail("Object type " + ot.name + " has no feature " + n + ".");
    fs.push_back(f);
    computed.push_back(k);
    if (f) sql += ", " + column(f->name);
  }
  std::vector<SQLRow> rows;
  if (!run(sql + " FROM " + table(ot.name) + where, params, &rows)) return false;
  for (auto& r : rows) {
    ObjectData o;
    o.id_d = num(r[0]);
    o.monads.fromCompactString(r[1]);
    if (pUniverse && !SetOfMonads::overlap(o.monads, *pUniverse)) continue;
    for (size_t i = 0, c = 2; i < fs.size(); ++i) o.values.push_back(fs[i] ? readValue(*fs[i], r[c++]) : computedValue(computed[i], o));
    result.push_back(o);
  }
  return true;
}

bool EMdFDB::getObjects(const ObjectTypeInfo& ot, const SetOfMonads* pUniverse, const std::vector<std::string>& features,
                        std::vector<ObjectData>& result) {
  result.clear();
  if (!ready()) return false;
  if (pUniverse && pUniverse->isEmpty()) return true;
  if (!pUniverse) return readObjects(ot, " ORDER BY first_m, id_d", {}, 0, features, result);
  return readObjects(ot, " WHERE first_m <= ? AND last_m >= ? ORDER BY first_m, id_d", {pUniverse->last(), pUniverse->first()}, pUniverse,
                     features, result);
}

bool EMdFDB::getObjectsByIds(const ObjectTypeInfo& ot, const std::vector<id_d_t>& ids, const std::vector<std::string>& features,
                             std::vector<ObjectData>& result) {
  result.clear();
  if (!ready()) return false;
  for (id_d_t id : ids)
    if (!readObjects(ot, " WHERE id_d = ?", {id}, 0, features, result)) return false;
  return true;
}
