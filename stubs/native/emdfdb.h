// Stand-in for the native text database engine, which cannot be had: the database handle, its
// catalog and its objects, over an SQL back end (SQLite 3, PostgreSQL or MySQL/MariaDB).
#ifndef QUABEVEL_EMDFDB_H
#define QUABEVEL_EMDFDB_H

#include <string>
#include <utility>
#include <vector>
#include "defines.h"
#include "monads.h"
#include "value.h"

enum eBackendKind { kBackendNone = 0, kPostgreSQL = 1, kMySQL = 2, kSQLite2 = 3, kSQLite3 = 4, kBPT = 5 };

enum eObjectRangeType {
  kORTMultipleRange = OT_WITH_MULTIPLE_RANGE_OBJECTS,
  kORTSingleRange = OT_WITH_SINGLE_RANGE_OBJECTS,
  kORTSingleMonad = OT_WITH_SINGLE_MONAD_OBJECTS
};

enum eMonadUniquenessType {
  kMUTNonUniqueMonads = OT_WITHOUT_UNIQUE_MONADS,
  kMUTUniqueFirstMonads = OT_HAVING_UNIQUE_FIRST_MONADS,
  kMUTUniqueFirstAndLastMonads = OT_HAVING_UNIQUE_FIRST_AND_LAST_MONADS
};

#ifndef SWIG
// A value bound to a '?' parameter of an SQL statement.
struct SQLValue {
  bool is_int;
  long long i;
  std::string s;
  SQLValue(long long v) : is_int(true), i(v) {}
  SQLValue(const std::string& v) : is_int(false), i(0), s(v) {}
};
// A result row; NULL reads as "".
typedef std::vector<std::string> SQLRow;

// One back end's connection: runs SQL on one database at a time.
class SQLConnection {
 public:
  virtual ~SQLConnection() {}
  // Opens database db_name (a file for SQLite 3, a database on the server otherwise).
  virtual bool open(const std::string& db_name) = 0;
  virtual void close() = 0;
  virtual bool isOpen() const = 0;
  // Whether the back end can be used at all (the server answered, the login was taken).
  virtual bool connectionOk() const = 0;
  virtual bool createDatabase(const std::string& db_name) = 0;
  virtual bool dropDatabase(const std::string& db_name) = 0;
  // Runs sql, whose '?' marks take params in order; rows, when given, get the result rows.
  virtual bool exec(const std::string& sql, const std::vector<SQLValue>& params, std::vector<SQLRow>* rows) = 0;
  // The back end's last error message.
  virtual std::string errorMessage() const = 0;
  virtual void clearError() = 0;
  // The column type for feature values and monad sets (MySQL's TEXT holds 64 KB at most).
  virtual std::string textType() const { return "TEXT"; }
  virtual std::string vacuumSQL(bool bAnalyze) const = 0;
  // The back end's statements for transactions.
  virtual std::string beginSQL() const { return "BEGIN"; }
};

// A feature of an object type, as the catalog keeps it.
struct FeatureInfo {
  std::string name;
  int type;                  // FEATURE_TYPE_* code, flags included
  long enum_id;              // the enumeration of an enum or list-of-enum feature, else 0
  std::string enum_name;
  std::string default_value; // in EMdFValue::toString() form
  int baseType() const { return type & FEATURE_TYPE_TYPE_MASK; }
  bool withIndex() const { return (type & FEATURE_TYPE_WITH_INDEX) != 0; }
};

struct ObjectTypeInfo {
  long id;
  std::string name;
  eObjectRangeType range_type;
  eMonadUniquenessType uniqueness;
  std::vector<FeatureInfo> features;
  // The feature so named (any case), or 0.
  const FeatureInfo* findFeature(const std::string& name) const;
};

struct EnumInfo {
  long id;
  std::string name;
  std::vector<std::pair<std::string, long> > constants;  // in value order
  std::string default_constant;
  // The value of constant label (any case); false when there is none.
  bool valueOf(const std::string& label, long& value) const;
  // The label of value, or "".
  std::string labelOf(long value) const;
};

// An object as read: its id_d, monads and the values of the features asked for, in that order.
struct ObjectData {
  id_d_t id_d;
  SetOfMonads monads;
  std::vector<EMdFValue> values;
};
#endif

class EMdFDB {
 public:
  // A handle of that kind, on no database yet. kBPT, kSQLite2 and kBackendNone are not in this
  // build: such a handle says so in its error and its connectionOk() is false.
  EMdFDB(eBackendKind backend_kind);
  virtual ~EMdFDB();
  std::string getBackendName();
  eBackendKind getBackendKind();
  // Makes db_name the current database. db_node and kill_first are unused: the server or the
  // file's directory was given when the handle was made, and the open database is closed first
  // anyway. SQLite 3: a file that does not exist or is empty is made into a new database with
  // the catalog; a file with other tables opens, and dbIsInitialized then says false.
  bool useDatabase(const std::string& db_node, const std::string& db_name, bool kill_first = false);
  // bIsInitialized: the current database holds this engine's catalog at EMDROS_VERSION_CURRENT.
  bool dbIsInitialized(bool& bIsInitialized);
  // Over all objects and inserted monad ranges; an empty database gives 0 (min_m, max_m).
  bool getMin_m(monad_m& min_m);
  bool getMax_m(monad_m& max_m);
  // som becomes { min_m-max_m } (empty for an empty database).
  bool getAll_m_1(SetOfMonads& som);
  // userName and password are unused: the handle is already logged in.
  bool createIndicesOnDatabase(const std::string& userName, const std::string& password);
  bool dropIndicesOnDatabase(const std::string& userName, const std::string& password);
  // The indexes of an object type: on first and last monads, and on each feature WITH INDEX.
  bool createIndicesOnObjectType(const std::string& sObjectType);
  bool dropIndicesOnObjectType(const std::string& sObjectType);
  // One index of object type sObjectType over its features indexee_feature and indexed_feature
  // (either may be "", then the other alone).
  bool createIndicesOnObjectType(const std::string& sObjectType, const std::string& indexee_feature, const std::string& indexed_feature);
  bool dropIndicesOnObjectType(const std::string& sObjectType, const std::string& indexee_feature, const std::string& indexed_feature);
  // The back end's own VACUUM (bAnalyze: with ANALYZE).
  bool vacuum(bool bAnalyze);
  // Needs 0 <= iFirstMonad <= iLastMonad <= MAX_MONAD.
  bool insertMonadRange(monad_m iFirstMonad, monad_m iLastMonad);
  // A monad range recorded for object type sObjectType, which must exist ("": for none).
  bool insertMonadRangeOT(const std::string& sObjectType, monad_m iFirstMonad, monad_m iLastMonad);
  bool beginTransaction();
  bool commitTransaction();
  bool abortTransaction();
  // The back end's last error.
  std::string errorMessage();
  bool connectionOk();
  void clearLocalError();
  // The engine's own errors since the last clearLocalError().
  std::string getLocalError();
#ifndef SWIG
  // ---- used by the MQL compiler, the full-text search and the renderer ----
  // Adds msg as one line (a newline is added when it has none).
  void appendLocalError(const std::string& msg);
  // Forgets the engine's own error and, on a working connection, the back end's last one.
  void clearErrors();
  bool hasDatabase() const;
  const std::string& getCurrentDatabase() const { return m_current_db; }
  // Makes database db_name with an empty catalog and makes it current.
  bool createDatabase(const std::string& db_name);
  bool dropDatabase(const std::string& db_name);

  // Sets e.id; an empty e.default_constant becomes the first constant given.
  bool createEnum(EnumInfo& e);
  // Refused while a feature uses the enumeration.
  bool dropEnum(const std::string& name);
  bool getEnum(const std::string& name, EnumInfo& e, bool& bExists);
  bool getEnumById(long id, EnumInfo& e, bool& bExists);
  bool getEnums(std::vector<EnumInfo>& result);
  // Every enumeration's labels, for printing enum values.
  bool fillEnumConstCache(EnumConstCache& cache);

  // Sets ot.id and fills in each feature's enum_id and enum_name (found by enum_id, else by
  // enum_name) and its default (an enum's default constant, 0 for other numbers, "" else; an enum
  // default given as a label becomes its value). Makes the table and its indexes. Range type and
  // uniqueness are only stored: the caller checks objects against them.
  bool createObjectType(ObjectTypeInfo& ot);
  // Also forgets the monad ranges recorded for the type.
  bool dropObjectType(const std::string& name);
  bool getObjectType(const std::string& name, ObjectTypeInfo& ot, bool& bExists);
  bool getObjectTypes(std::vector<ObjectTypeInfo>& result);

  // id_d 0 takes the next id from the sequence; features not given take their defaults. An enum
  // feature given a string value takes the value of that label. Updates pass over missing ids.
  bool createObject(const ObjectTypeInfo& ot, id_d_t id_d, const SetOfMonads& som, const std::vector<std::pair<std::string, EMdFValue> >& features, id_d_t& new_id_d);
  bool updateObjects(const ObjectTypeInfo& ot, const std::vector<id_d_t>& ids, const std::vector<std::pair<std::string, EMdFValue> >& features);
  bool deleteObjects(const ObjectTypeInfo& ot, const std::vector<id_d_t>& ids);
  // The objects of ot with a monad in pUniverse (all objects when it is null), by first monad
  // then id_d, with the values of the named features (computed ones included).
  bool getObjects(const ObjectTypeInfo& ot, const SetOfMonads* pUniverse, const std::vector<std::string>& features, std::vector<ObjectData>& result);
  // The objects of ot with these ids that exist, in the order of ids.
  bool getObjectsByIds(const ObjectTypeInfo& ot, const std::vector<id_d_t>& ids, const std::vector<std::string>& features, std::vector<ObjectData>& result);
 protected:
  eBackendKind m_kind;
  SQLConnection* m_pConn;
  std::string m_current_db;
  std::string m_local_error;

 private:
  bool fail(const std::string& msg);  // appendLocalError(msg), then false
  // A connection (and, with bNeedDb, an open database) is there; else a local error.
  bool ready(bool bNeedDb = true);
  bool run(const std::string& sql, const std::vector<SQLValue>& params = {}, std::vector<SQLRow>* rows = 0);
  bool createCatalog();
  // id 0 takes the sequence's next value; the sequence then stays above id + step - 1.
  bool nextId(int seq, long step, long& id);
  bool needObjectType(const std::string& name, ObjectTypeInfo& ot);
  bool minMax(monad_m& min_m, monad_m& max_m, bool& bAny);
  bool indexes(const std::string& sObjectType, bool bCreate);
  bool featureIndex(const std::string& sObjectType, const std::string& f1, const std::string& f2, bool bCreate);
  bool index(const ObjectTypeInfo& ot, const std::vector<std::string>& cols, bool bCreate);
  bool readEnum(const std::string& where, const SQLValue& key, EnumInfo& e, bool& bExists);
  // Columns and stored values of the features given (of all features, defaults filled, with
  // bAll).
  bool storedValues(const ObjectTypeInfo& ot, const std::vector<std::pair<std::string, EMdFValue> >& features, bool bAll, std::vector<std::string>& cols, std::vector<SQLValue>& vals);
  bool readObjects(const ObjectTypeInfo& ot, const std::string& where, const std::vector<SQLValue>& params, const SetOfMonads* pUniverse, const std::vector<std::string>& features, std::vector<ObjectData>& result);
#endif
};

#endif
