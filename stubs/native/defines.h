// Stand-in for the native text database engine, which cannot be had: the build constants.
// The values agree with what this plain engine does.
#ifndef QUABEVEL_DEFINES_H
#define QUABEVEL_DEFINES_H

// The back ends built in: SQLite 3, PostgreSQL and MySQL/MariaDB; no B+ tree back end.
#define USE_POSTGRESQL 1
#define USE_MYSQL 1
#define USE_SQLITE3 1
#define USE_BPT 0
#define LINUX 1
#define SUN 0
#define USE_SYSTEM_SQLITE3 1
// This engine compresses nothing.
#define USE_SYSTEM_ZLIB 0

#define EMDROS_VERSION "1.3.0"
#define EMDROS_VERSION_MAJOR 1
#define EMDROS_VERSION_MINOR 3
#define EMDROS_VERSION_RELEASE 0

// The catalog's sequences: object ids (id_d), type ids, other ids; each starts at SEQUENCE_START.
#define SEQUENCE_OBJECT_ID_DS 0
#define SEQUENCE_TYPE_IDS 1
#define SEQUENCE_OTHER_IDS 2
#define SEQUENCE_START_UNPARENTHESIZED 1
#define SEQUENCE_START (SEQUENCE_START_UNPARENTHESIZED)
// A type id is a multiple of 32: its five lower bits stay free.
#define SEQUENCE_TYPE_IDS_FREE_LOWER_BITS_UNPARENTHESIZED 0x0000001F
#define SEQUENCE_TYPE_IDS_FREE_LOWER_BITS (SEQUENCE_TYPE_IDS_FREE_LOWER_BITS_UNPARENTHESIZED)
// The lowest type id handed out, to enumerations and object types alike.
#define MIN_ENUM_TYPE_ID 0x00000020

#define MAX_DBNAME_CHARS 255
// The longest identifier the MQL parser takes (object types, features, enumerations).
#define MAX_IDENTIFIER_CHARS 56
#define MAX_MONAD 2100000000
// Longest prefix of a string feature that an index covers (MySQL needs one).
#define MAX_TEXT_INDEX_CHARS 255

// Feature type codes as the catalog stores them: a type in the low bits, flags above.
#define FEATURE_TYPE_TYPE_MASK 0x0000000F
#define FEATURE_TYPE_INTEGER 0x00000000
#define FEATURE_TYPE_STRING 0x00000001
#define FEATURE_TYPE_ASCII 0x00000002
#define FEATURE_TYPE_ID_D 0x00000003
#define FEATURE_TYPE_ENUM 0x00000004
#define FEATURE_TYPE_SET_OF_MONADS 0x00000005
#define FEATURE_TYPE_LIST_OF_INTEGER 0x00000006
#define FEATURE_TYPE_LIST_OF_ID_D 0x00000007
#define FEATURE_TYPE_LIST_OF_ENUM 0x00000008
#define FEATURE_TYPE_FLAGS_MASK 0x000000F0
#define FEATURE_TYPE_WITH_INDEX 0x00000010
#define FEATURE_TYPE_FROM_SET 0x00000020

#define NIL 0
#define NIL_AS_STRING "0"
#define NIL_AS_VISIBLE_STRING "nil"

// The fixed type id of pow_m, the object type of all monads; the sequence never hands it out.
#define OBJECT_TYPE_POW_M 0x00000010
// Separates the elements of a list feature in its text form.
#define DEFAULT_LIST_DELIMITER " "

#define OT_RANGE_MASK 0x00000003
#define OT_WITH_MULTIPLE_RANGE_OBJECTS 0x00000000
#define OT_WITH_SINGLE_RANGE_OBJECTS 0x00000001
#define OT_WITH_SINGLE_MONAD_OBJECTS 0x00000002
#define OT_MONAD_UNIQUENESS_MASK 0x0000000C
#define OT_WITHOUT_UNIQUE_MONADS 0x00000000
#define OT_HAVING_UNIQUE_FIRST_MONADS 0x00000004
#define OT_HAVING_UNIQUE_FIRST_AND_LAST_MONADS 0x00000008

// Schema versions, oldest first; a database this engine makes has EMDROS_VERSION_CURRENT.
#define EMDROS_VERSION_PRE_1_1_0 0
#define EMDROS_VERSION_1_1_0_TO_1_1_4 1
#define EMDROS_VERSION_1_1_5_TO_1_1_7 2
#define EMDROS_VERSION_1_1_8_TO_1_1_20 3
#define EMDROS_VERSION_1_2_0_PRE_01_TO_1_2_0_PRE_58 4
#define EMDROS_VERSION_1_2_0_PRE_59_TO_1_2_0_PRE_79 5
#define EMDROS_VERSION_1_2_0_PRE_80_TO_1_2_0_PRE_85 6
#define EMDROS_VERSION_1_2_0_PRE_86_TO_1_2_0_PRE_96 7
#define EMDROS_VERSION_1_2_0_PRE_97_TO_1_2_0_PRE_151 8
#define EMDROS_VERSION_1_2_0_PRE_152_TO_1_2_0_PRE_153 9
#define EMDROS_VERSION_1_2_0_PRE_154_TO_1_2_0_PRE198 10
#define EMDROS_VERSION_1_2_0_PRE_199_TO_1_2_0_PRE207 11
#define EMDROS_VERSION_1_2_0_PRE_208 12
#define EMDROS_VERSION_CURRENT 13

// The compiler's stages, in the order a statement passes them.
#define COMPILER_STAGE_NONE 0
#define COMPILER_STAGE_PARSE 1
#define COMPILER_STAGE_WEED 2
#define COMPILER_STAGE_SYMBOL 3
#define COMPILER_STAGE_TYPE 4
#define COMPILER_STAGE_MONADS 5
#define COMPILER_STAGE_EXEC 6

typedef long monad_m;
typedef long id_d_t;

#endif
