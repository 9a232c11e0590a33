/*
 * Exposes a native library to Java as static native methods: constants, constructors, destructors,
 * instance methods, free functions and field accessors all become plain calls on this class. A
 * native object is known to Java only as a long handle. A method acting on an object takes that
 * handle first, usually followed by the Java wrapper object that holds it. Every constructor
 * returns a fresh handle, and the matching delete_ method releases it. Results Java cannot return
 * directly come back through caller-supplied one-element boolean or int arrays. Java keeps no
 * state here, so all object lifetimes and call order rest with the callers.
 */
package quabevel;

/**
 * Every method here is a static native entry point, so the native library must be loaded before
 * the first call, or the JVM throws UnsatisfiedLinkError. JNI binds each method by a symbol built
 * from package, class and method name, with an underscore inside a name escaped as "_1".
 * StringVector_size, for example, binds to Java_quabevel_quabevelJNI_StringVector_1size. Renaming a
 * method, this class or the package breaks that binding even when the Java code still compiles.
 */
public class quabevelJNI {
	/**
	 * Every _get method with no arguments returns a value read from the native library at call
	 * time. The Java side therefore holds no copy that could drift from the library actually
	 * loaded. Each call still crosses the JNI boundary, so code that reads the same constant in a
	 * tight loop can keep it in a local.
	 */
	public final static native int USE_POSTGRESQL_get();
	public final static native int USE_MYSQL_get();
	public final static native int USE_SQLITE3_get();
	public final static native int USE_BPT_get();
	public final static native int LINUX_get();
	public final static native int SUN_get();
	public final static native int USE_SYSTEM_SQLITE3_get();
	public final static native int USE_SYSTEM_ZLIB_get();
	/**
	 * The version is offered once as a String and once as three separate ints. Each comes from its
	 * own native call, and nothing on the Java side checks that they agree. Code that orders
	 * versions numerically should read the int getters rather than parse the String.
	 */
	public final static native String EMDROS_VERSION_get();
	public final static native int EMDROS_VERSION_MAJOR_get();
	public final static native int EMDROS_VERSION_MINOR_get();
	public final static native int EMDROS_VERSION_RELEASE_get();
	/**
	 * The SEQUENCE_ getters return plain ints. Only the native library defines their values, so
	 * Java code should fetch them here rather than write the numbers in.
	 */
	public final static native int SEQUENCE_OBJECT_ID_DS_get();
	public final static native int SEQUENCE_TYPE_IDS_get();
	public final static native int SEQUENCE_OTHER_IDS_get();
	public final static native int SEQUENCE_START_UNPARENTHESIZED_get();
	public final static native int SEQUENCE_START_get();
	public final static native int SEQUENCE_TYPE_IDS_FREE_LOWER_BITS_UNPARENTHESIZED_get();
	public final static native int SEQUENCE_TYPE_IDS_FREE_LOWER_BITS_get();
	public final static native int MIN_ENUM_TYPE_ID_get();
	public final static native int MAX_DBNAME_CHARS_get();
	public final static native int MAX_IDENTIFIER_CHARS_get();
	public final static native int MAX_MONAD_get();
	public final static native int MAX_TEXT_INDEX_CHARS_get();
	/**
	 * The two _MASK getters sit beside the single FEATURE_TYPE_ values. Code that combines or
	 * tests these ints bitwise must take all of them from these getters, because a hardcoded
	 * number would silently break if the native definitions changed.
	 */
	public final static native int FEATURE_TYPE_TYPE_MASK_get();
	public final static native int FEATURE_TYPE_INTEGER_get();
	public final static native int FEATURE_TYPE_STRING_get();
	public final static native int FEATURE_TYPE_ASCII_get();
	public final static native int FEATURE_TYPE_ID_D_get();
	public final static native int FEATURE_TYPE_ENUM_get();
	public final static native int FEATURE_TYPE_SET_OF_MONADS_get();
	public final static native int FEATURE_TYPE_LIST_OF_INTEGER_get();
	public final static native int FEATURE_TYPE_LIST_OF_ID_D_get();
	public final static native int FEATURE_TYPE_LIST_OF_ENUM_get();
	public final static native int FEATURE_TYPE_FLAGS_MASK_get();
	public final static native int FEATURE_TYPE_WITH_INDEX_get();
	public final static native int FEATURE_TYPE_FROM_SET_get();
	/**
	 * NIL comes in three forms, an int and two Strings, and each is fetched by a separate native
	 * call. Pick the form that matches the context: int for numeric comparisons, a String getter
	 * when building or reading text.
	 */
	public final static native int NIL_get();
	public final static native String NIL_AS_STRING_get();
	public final static native String NIL_AS_VISIBLE_STRING_get();
	public final static native int OBJECT_TYPE_POW_M_get();
	public final static native String DEFAULT_LIST_DELIMITER_get();
	/**
	 * These OT_ getters come in two groups, each opened by a _MASK getter followed by the values
	 * that belong under it. As with the feature-type masks, the numbers exist only on the native
	 * side.
	 */
	public final static native int OT_RANGE_MASK_get();
	public final static native int OT_WITH_MULTIPLE_RANGE_OBJECTS_get();
	public final static native int OT_WITH_SINGLE_RANGE_OBJECTS_get();
	public final static native int OT_WITH_SINGLE_MONAD_OBJECTS_get();
	public final static native int OT_MONAD_UNIQUENESS_MASK_get();
	public final static native int OT_WITHOUT_UNIQUE_MONADS_get();
	public final static native int OT_HAVING_UNIQUE_FIRST_MONADS_get();
	public final static native int OT_HAVING_UNIQUE_FIRST_AND_LAST_MONADS_get();
	/**
	 * Each of these version-range getters returns an int of its own. The Java side attaches no
	 * meaning to them beyond passing the native value through, and EMDROS_VERSION_CURRENT_get is
	 * read the same way as the others.
	 */
	public final static native int EMDROS_VERSION_PRE_1_1_0_get();
	public final static native int EMDROS_VERSION_1_1_0_TO_1_1_4_get();
	public final static native int EMDROS_VERSION_1_1_5_TO_1_1_7_get();
	public final static native int EMDROS_VERSION_1_1_8_TO_1_1_20_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_01_TO_1_2_0_PRE_58_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_59_TO_1_2_0_PRE_79_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_80_TO_1_2_0_PRE_85_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_86_TO_1_2_0_PRE_96_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_97_TO_1_2_0_PRE_151_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_152_TO_1_2_0_PRE_153_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_154_TO_1_2_0_PRE198_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_199_TO_1_2_0_PRE207_get();
	public final static native int EMDROS_VERSION_1_2_0_PRE_208_get();
	public final static native int EMDROS_VERSION_CURRENT_get();
	/**
	 * The __SWIG_n suffixes give each overload of a native constructor or method its own Java
	 * name. Because no two natives here share a name, JNI's short symbol form is enough and no
	 * signature suffix is needed. Under the escaping rule, new_StringVector__SWIG_0 binds to
	 * Java_quabevel_quabevelJNI_new_1StringVector_1_1SWIG_10. The second form takes a lone long
	 * that comes with no wrapper object.
	 */
	public final static native long new_StringVector__SWIG_0();
	public final static native long new_StringVector__SWIG_1(long jarg1);
	/**
	 * Instance methods take the handle as jarg1 and the owning Java wrapper as jarg1_. The wrapper
	 * is not needed to locate the object, but passing it keeps the wrapper reachable until the
	 * call returns. That stops garbage collection from running the wrapper's cleanup, and freeing
	 * the native object, while native code is still using it.
	 */
	public final static native long StringVector_size(long jarg1, StringVector jarg1_);
	public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
	public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
	public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
	public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
	public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
	/**
	 * The int index for get and set goes to the native side with no check on the Java side. Any
	 * bounds check on a value such as -1 or size() happens natively or not at all.
	 */
	public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
	public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
	/**
	 * delete_ takes only the handle. Afterward the handle points at freed native memory, and any
	 * later call with it, including a second delete_, works on that freed memory. Native memory
	 * faults of this kind can end the whole JVM rather than throw a Java exception.
	 */
	public final static native void delete_StringVector(long jarg1);
	/**
	 * These two getters return long. What comes back is a native handle like those from the new_
	 * methods, not a count or a flag, and it is valid only in places that accept such a handle.
	 */
	public final static native long KSTDOUT_get();
	public final static native long KSTDERR_get();
	/**
	 * Each exception type has a no-argument constructor, a String constructor and a delete_
	 * method. what is declared only for EmdrosException. Handles of the other exception types are
	 * converted with their _SWIGUpcast method at the end of this class before any base-type method
	 * is applied to them.
	 */
	public final static native long new_EmdrosException__SWIG_0();
	public final static native long new_EmdrosException__SWIG_1(String jarg1);
	public final static native void delete_EmdrosException(long jarg1);
	public final static native String EmdrosException_what(long jarg1, EmdrosException jarg1_);
	/**
	 * The StringList iterators return element values as Strings, so walking a list of strings
	 * creates no handle per element. The iterator itself is still a native object with its own
	 * handle and its own delete_. The __SWIG_1 constructor builds one from an existing iterator of
	 * the same type.
	 */
	public final static native long new_StringListConstIterator__SWIG_0();
	public final static native long new_StringListConstIterator__SWIG_1(long jarg1, StringListConstIterator jarg1_);
	public final static native void delete_StringListConstIterator(long jarg1);
	public final static native boolean StringListConstIterator_hasNext(long jarg1, StringListConstIterator jarg1_);
	public final static native String StringListConstIterator_next(long jarg1, StringListConstIterator jarg1_);
	public final static native String StringListConstIterator_previous(long jarg1, StringListConstIterator jarg1_);
	public final static native String StringListConstIterator_current(long jarg1, StringListConstIterator jarg1_);
	/**
	 * addStringFront and addStringBack let the caller fill the list from either end. getLength
	 * returns int. getAsVector returns a bare handle rather than Java values, so its result is
	 * used through other handle-taking methods.
	 */
	public final static native long new_StringList__SWIG_0();
	public final static native long new_StringList__SWIG_1(long jarg1, StringList jarg1_);
	public final static native long StringList_const_iterator(long jarg1, StringList jarg1_);
	public final static native void delete_StringList(long jarg1);
	public final static native void StringList_addStringFront(long jarg1, StringList jarg1_, String jarg2);
	public final static native void StringList_addStringBack(long jarg1, StringList jarg1_, String jarg2);
	public final static native boolean StringList_isEmpty(long jarg1, StringList jarg1_);
	public final static native int StringList_getLength(long jarg1, StringList jarg1_);
	public final static native long StringList_getAsVector(long jarg1, StringList jarg1_);
	/**
	 * The IntegerList iterators mirror the StringList ones but return int values directly. The
	 * moving methods and current never hand out a handle.
	 */
	public final static native long new_IntegerListConstIterator__SWIG_0();
	public final static native long new_IntegerListConstIterator__SWIG_1(long jarg1, IntegerListConstIterator jarg1_);
	public final static native void delete_IntegerListConstIterator(long jarg1);
	public final static native boolean IntegerListConstIterator_hasNext(long jarg1, IntegerListConstIterator jarg1_);
	public final static native int IntegerListConstIterator_next(long jarg1, IntegerListConstIterator jarg1_);
	public final static native int IntegerListConstIterator_previous(long jarg1, IntegerListConstIterator jarg1_);
	public final static native int IntegerListConstIterator_current(long jarg1, IntegerListConstIterator jarg1_);
	public final static native long new_IntegerList__SWIG_0();
	public final static native long new_IntegerList__SWIG_1(long jarg1, IntegerList jarg1_);
	/**
	 * Unlike the other IntegerList constructors, this overload builds a list from two Strings
	 * rather than from nothing or from another list handle. How the text is read is decided
	 * natively.
	 */
	public final static native long new_IntegerList__SWIG_2(String jarg1, String jarg2);
	public final static native long IntegerList_const_iterator(long jarg1, IntegerList jarg1_);
	public final static native void delete_IntegerList(long jarg1);
	public final static native void IntegerList_addIntegerFront(long jarg1, IntegerList jarg1_, int jarg2);
	public final static native void IntegerList_addIntegerBack(long jarg1, IntegerList jarg1_, int jarg2);
	public final static native boolean IntegerList_isEmpty(long jarg1, IntegerList jarg1_);
	public final static native long IntegerList_getAsVector(long jarg1, IntegerList jarg1_);
	/**
	 * The remaining exception types repeat one pattern: SWIG_0 takes no arguments, SWIG_1 takes a
	 * message String, and delete_ frees the object. Their matching _SWIGUpcast entries appear
	 * among the conversions at the end.
	 */
	public final static native long new_EMdFDBException__SWIG_0();
	public final static native long new_EMdFDBException__SWIG_1(String jarg1);
	public final static native void delete_EMdFDBException(long jarg1);
	public final static native long new_EMdFDBDBError__SWIG_0();
	public final static native long new_EMdFDBDBError__SWIG_1(String jarg1);
	public final static native void delete_EMdFDBDBError(long jarg1);
	public final static native long new_EMdFNULLValueException__SWIG_0();
	public final static native long new_EMdFNULLValueException__SWIG_1(String jarg1);
	public final static native void delete_EMdFNULLValueException(long jarg1);
	public final static native long new_EMdFOutputException__SWIG_0();
	public final static native long new_EMdFOutputException__SWIG_1(String jarg1);
	public final static native void delete_EMdFOutputException(long jarg1);
	public final static native long new_WrongCharacterSetException__SWIG_0();
	public final static native long new_WrongCharacterSetException__SWIG_1(String jarg1);
	public final static native void delete_WrongCharacterSetException(long jarg1);
	public final static native long new_TableException__SWIG_0();
	public final static native long new_TableException__SWIG_1(String jarg1);
	public final static native void delete_TableException(long jarg1);
	public final static native long new_TableRowException__SWIG_0();
	public final static native long new_TableRowException__SWIG_1(String jarg1);
	public final static native void delete_TableRowException(long jarg1);
	public final static native long new_TableColumnException__SWIG_0();
	public final static native long new_TableColumnException__SWIG_1(String jarg1);
	public final static native void delete_TableColumnException(long jarg1);
	public final static native long new_BadMonadsException__SWIG_0();
	public final static native long new_BadMonadsException__SWIG_1(String jarg1);
	public final static native void delete_BadMonadsException(long jarg1);
	/**
	 * Both EMdFOutput constructors pass their long argument bare, with no wrapper. So nothing here
	 * keeps that argument's Java owner alive during the call or after it, and the caller must keep
	 * it valid for as long as the output object uses it. The two forms differ only in the trailing
	 * int.
	 */
	public final static native long new_EMdFOutput__SWIG_0(int jarg1, long jarg2, int jarg3, int jarg4);
	public final static native long new_EMdFOutput__SWIG_1(int jarg1, long jarg2, int jarg3);
	public final static native void delete_EMdFOutput(long jarg1);
	/**
	 * getOutputKind reports the kind as an int, while isXML and isJSON answer two particular cases
	 * as booleans. A caller that only needs to branch on XML or JSON can skip comparing the int.
	 */
	public final static native int EMdFOutput_getOutputKind(long jarg1, EMdFOutput jarg1_);
	public final static native void EMdFOutput_newline(long jarg1, EMdFOutput jarg1_);
	public final static native boolean EMdFOutput_isXML(long jarg1, EMdFOutput jarg1_);
	public final static native boolean EMdFOutput_isJSON(long jarg1, EMdFOutput jarg1_);
	/**
	 * EMdFValue has six constructors, told apart by their parameter lists: none, another
	 * EMdFValue, two ints, a String, a SetOfMonads, or an int together with an IntegerList. The
	 * Java wrapper picks the matching __SWIG_n name. The native code never sees an overloaded
	 * call.
	 */
	public final static native long new_EMdFValue__SWIG_0();
	public final static native long new_EMdFValue__SWIG_1(long jarg1, EMdFValue jarg1_);
	public final static native long new_EMdFValue__SWIG_2(int jarg1, int jarg2);
	public final static native long new_EMdFValue__SWIG_3(String jarg1);
	public final static native long new_EMdFValue__SWIG_4(long jarg1, SetOfMonads jarg1_);
	public final static native long new_EMdFValue__SWIG_5(int jarg1, long jarg2, IntegerList jarg2_);
	public final static native void delete_EMdFValue(long jarg1);
	/**
	 * getKind returns an int. The typed getters then return the value in several shapes. getSOM
	 * and getIntegerList return handles, while the string, ID_D, int and enum getters return Java
	 * values directly.
	 */
	public final static native int EMdFValue_getKind(long jarg1, EMdFValue jarg1_);
	public final static native String EMdFValue_getString(long jarg1, EMdFValue jarg1_);
	public final static native long EMdFValue_getSOM(long jarg1, EMdFValue jarg1_);
	public final static native int EMdFValue_getID_D(long jarg1, EMdFValue jarg1_);
	public final static native int EMdFValue_getInt(long jarg1, EMdFValue jarg1_);
	public final static native int EMdFValue_getEnum(long jarg1, EMdFValue jarg1_);
	public final static native long EMdFValue_getIntegerList(long jarg1, EMdFValue jarg1_);
	/**
	 * compare passes both values' handles together with both wrappers, so both Java objects stay
	 * reachable for the whole call. The trailing int is passed through to the native side
	 * unchanged.
	 */
	public final static native boolean EMdFValue_compare(long jarg1, EMdFValue jarg1_, long jarg2, EMdFValue jarg2_, int jarg3);
	public final static native String EMdFValue_toString__SWIG_0(long jarg1, EMdFValue jarg1_);
	/**
	 * The second toString overload adds an int and a bare long. That long carries no wrapper, so
	 * its owner must be kept alive by the caller.
	 */
	public final static native String EMdFValue_toString__SWIG_1(long jarg1, EMdFValue jarg1_, int jarg2, long jarg3);
	public final static native void EMdFValue_changeString(long jarg1, EMdFValue jarg1_, String jarg2);
	/**
	 * new_EMdFDB takes one int. getBackendKind also returns an int, the same Java type as the
	 * k-prefixed backend getters further down.
	 */
	public final static native long new_EMdFDB(int jarg1);
	public final static native void delete_EMdFDB(long jarg1);
	public final static native String EMdFDB_getBackendName(long jarg1, EMdFDB jarg1_);
	public final static native int EMdFDB_getBackendKind(long jarg1, EMdFDB jarg1_);
	/**
	 * The two useDatabase overloads differ only in the trailing boolean. The shorter one leaves
	 * that argument out entirely, and whatever the native side does in its place is not set here.
	 */
	public final static native boolean EMdFDB_useDatabase__SWIG_0(long jarg1, EMdFDB jarg1_, String jarg2, String jarg3, boolean jarg4);
	public final static native boolean EMdFDB_useDatabase__SWIG_1(long jarg1, EMdFDB jarg1_, String jarg2, String jarg3);
	/**
	 * The boolean[] carries a second result next to the boolean return value. Pass new boolean[1]
	 * and read element 0 after the call.
	 */
	public final static native boolean EMdFDB_dbIsInitialized(long jarg1, EMdFDB jarg1_, boolean[] jarg2);
	/**
	 * getMin_m and getMax_m hand back their int through element 0 of a caller-supplied int[],
	 * separately from the boolean return. A call such as int[] m = new int[1]; getMin_m(h, db, m)
	 * leaves the result in m[0].
	 */
	public final static native boolean EMdFDB_getMin_m(long jarg1, EMdFDB jarg1_, int[] jarg2);
	public final static native boolean EMdFDB_getMax_m(long jarg1, EMdFDB jarg1_, int[] jarg2);
	/**
	 * getAll_m_1 is given a SetOfMonads handle rather than returning one, so the caller owns that
	 * set and must create it before the call.
	 */
	public final static native boolean EMdFDB_getAll_m_1(long jarg1, EMdFDB jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native boolean EMdFDB_createIndicesOnDatabase(long jarg1, EMdFDB jarg1_, String jarg2, String jarg3);
	public final static native boolean EMdFDB_dropIndicesOnDatabase(long jarg1, EMdFDB jarg1_, String jarg2, String jarg3);
	public final static native boolean EMdFDB_createIndicesOnObjectType__SWIG_0(long jarg1, EMdFDB jarg1_, String jarg2);
	public final static native boolean EMdFDB_dropIndicesOnObjectType__SWIG_0(long jarg1, EMdFDB jarg1_, String jarg2);
	public final static native boolean EMdFDB_createIndicesOnObjectType__SWIG_1(long jarg1, EMdFDB jarg1_, String jarg2, String jarg3, String jarg4);
	public final static native boolean EMdFDB_dropIndicesOnObjectType__SWIG_1(long jarg1, EMdFDB jarg1_, String jarg2, String jarg3, String jarg4);
	public final static native boolean EMdFDB_vacuum(long jarg1, EMdFDB jarg1_, boolean jarg2);
	public final static native boolean EMdFDB_insertMonadRange(long jarg1, EMdFDB jarg1_, int jarg2, int jarg3);
	public final static native boolean EMdFDB_insertMonadRangeOT(long jarg1, EMdFDB jarg1_, String jarg2, int jarg3, int jarg4);
	/**
	 * Each transaction call is a separate native call that returns a boolean. Java tracks no open
	 * transaction, so pairing beginTransaction with a later commitTransaction or abortTransaction,
	 * and checking each result, is left entirely to the caller.
	 */
	public final static native boolean EMdFDB_beginTransaction(long jarg1, EMdFDB jarg1_);
	public final static native boolean EMdFDB_commitTransaction(long jarg1, EMdFDB jarg1_);
	public final static native boolean EMdFDB_abortTransaction(long jarg1, EMdFDB jarg1_);
	/**
	 * Error state is read through errorMessage and getLocalError. clearLocalError resets the local
	 * part, and connectionOk reports the connection separately as a boolean.
	 */
	public final static native String EMdFDB_errorMessage(long jarg1, EMdFDB jarg1_);
	public final static native boolean EMdFDB_connectionOk(long jarg1, EMdFDB jarg1_);
	public final static native void EMdFDB_clearLocalError(long jarg1, EMdFDB jarg1_);
	public final static native String EMdFDB_getLocalError(long jarg1, EMdFDB jarg1_);
	/**
	 * These two are free functions. They take no handle and act only on their arguments.
	 */
	public final static native int hash_djb2(String jarg1, int jarg2);
	public final static native String getStringFromeComparisonOp(int jarg1);
	/**
	 * A MonadSetElement is built from two ints or from one int. isBefore likewise compares either
	 * against another element or against a single int.
	 */
	public final static native long new_MonadSetElement__SWIG_0(int jarg1, int jarg2);
	public final static native long new_MonadSetElement__SWIG_1(int jarg1);
	public final static native boolean MonadSetElement_subsumes(long jarg1, MonadSetElement jarg1_, long jarg2, MonadSetElement jarg2_);
	public final static native boolean MonadSetElement_equals(long jarg1, MonadSetElement jarg1_, long jarg2, MonadSetElement jarg2_);
	public final static native int MonadSetElement_first(long jarg1, MonadSetElement jarg1_);
	public final static native int MonadSetElement_last(long jarg1, MonadSetElement jarg1_);
	/**
	 * offset returns nothing. Any effect of the int argument lands on the native object behind the
	 * handle, and every holder of that handle sees it.
	 */
	public final static native void MonadSetElement_offset(long jarg1, MonadSetElement jarg1_, int jarg2);
	/**
	 * The three print methods take an EMdFOutput handle and wrapper. The caller chooses console,
	 * XML or JSON by which method it calls.
	 */
	public final static native void MonadSetElement_printConsole(long jarg1, MonadSetElement jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void MonadSetElement_printXML(long jarg1, MonadSetElement jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void MonadSetElement_printJSON(long jarg1, MonadSetElement jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native boolean MonadSetElement_isBefore__SWIG_0(long jarg1, MonadSetElement jarg1_, long jarg2, MonadSetElement jarg2_);
	public final static native boolean MonadSetElement_isBefore__SWIG_1(long jarg1, MonadSetElement jarg1_, int jarg2);
	public final static native void delete_MonadSetElement(long jarg1);
	/**
	 * SOMConstIterator returns a long handle for each step. SOMConstMonadIterator, below, returns
	 * int values, so a set can be walked element by element or value by value.
	 */
	public final static native long new_SOMConstIterator__SWIG_0();
	public final static native long new_SOMConstIterator__SWIG_1(long jarg1, SOMConstIterator jarg1_);
	public final static native void delete_SOMConstIterator(long jarg1);
	public final static native boolean SOMConstIterator_hasNext(long jarg1, SOMConstIterator jarg1_);
	public final static native long SOMConstIterator_next(long jarg1, SOMConstIterator jarg1_);
	public final static native long SOMConstIterator_current(long jarg1, SOMConstIterator jarg1_);
	public final static native long new_SOMConstMonadIterator__SWIG_0();
	/**
	 * A SOMConstMonadIterator can be built straight from a SetOfMonads. A SOMConstIterator, by
	 * contrast, comes from SetOfMonads_const_iterator.
	 */
	public final static native long new_SOMConstMonadIterator__SWIG_1(long jarg1, SetOfMonads jarg1_);
	public final static native long new_SOMConstMonadIterator__SWIG_2(long jarg1, SOMConstMonadIterator jarg1_);
	public final static native boolean SOMConstMonadIterator_hasNext(long jarg1, SOMConstMonadIterator jarg1_);
	public final static native int SOMConstMonadIterator_next(long jarg1, SOMConstMonadIterator jarg1_);
	public final static native int SOMConstMonadIterator_current(long jarg1, SOMConstMonadIterator jarg1_);
	public final static native void delete_SOMConstMonadIterator(long jarg1);
	public final static native int SetOfMonads_first(long jarg1, SetOfMonads jarg1_);
	public final static native int SetOfMonads_last(long jarg1, SetOfMonads jarg1_);
	public final static native long SetOfMonads_const_iterator(long jarg1, SetOfMonads jarg1_);
	/**
	 * putme takes a bare long as its second argument and returns a long. Only the set itself is
	 * kept reachable through its wrapper during the call.
	 */
	public final static native long SetOfMonads_putme(long jarg1, SetOfMonads jarg1_, long jarg2);
	public final static native String SetOfMonads_toString(long jarg1, SetOfMonads jarg1_);
	/**
	 * fromString returns nothing, so it changes the set behind the handle rather than producing a
	 * new one.
	 */
	public final static native void SetOfMonads_fromString(long jarg1, SetOfMonads jarg1_, String jarg2);
	public final static native void SetOfMonads_printConsole(long jarg1, SetOfMonads jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void SetOfMonads_printXML(long jarg1, SetOfMonads jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void SetOfMonads_printJSON(long jarg1, SetOfMonads jarg1_, long jarg2, EMdFOutput jarg2_);
	/**
	 * SetOfMonads has six constructors: empty, a copy of another set, one String, a String with an
	 * int, one int, or two ints. Each reaches native code under its own __SWIG_n name.
	 */
	public final static native long new_SetOfMonads__SWIG_0();
	public final static native long new_SetOfMonads__SWIG_1(long jarg1, SetOfMonads jarg1_);
	public final static native long new_SetOfMonads__SWIG_2(String jarg1);
	public final static native long new_SetOfMonads__SWIG_3(String jarg1, int jarg2);
	public final static native long new_SetOfMonads__SWIG_4(int jarg1);
	public final static native long new_SetOfMonads__SWIG_5(int jarg1, int jarg2);
	public final static native void delete_SetOfMonads(long jarg1);
	/**
	 * unionWith and difference return nothing, so their result lands in the object behind jarg1.
	 * intersect returns a long handle instead. The predicates part_of, starts_in and overlap only
	 * answer booleans.
	 */
	public final static native boolean SetOfMonads_part_of(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native boolean SetOfMonads_starts_in(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native void SetOfMonads_unionWith(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native void SetOfMonads_difference(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native long SetOfMonads_intersect(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native boolean SetOfMonads_overlap(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native void SetOfMonads_addMSE(long jarg1, SetOfMonads jarg1_, long jarg2, MonadSetElement jarg2_);
	/**
	 * add accepts one int or two ints. addMSE and removeMSE work with a MonadSetElement handle
	 * instead.
	 */
	public final static native void SetOfMonads_add__SWIG_0(long jarg1, SetOfMonads jarg1_, int jarg2);
	public final static native void SetOfMonads_add__SWIG_1(long jarg1, SetOfMonads jarg1_, int jarg2, int jarg3);
	public final static native boolean SetOfMonads_equals(long jarg1, SetOfMonads jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native int SetOfMonads_getCardinality(long jarg1, SetOfMonads jarg1_);
	public final static native boolean SetOfMonads_isMemberOf__SWIG_0(long jarg1, SetOfMonads jarg1_, int jarg2);
	/**
	 * The second isMemberOf overload also takes an SOMConstIterator handle and wrapper, which
	 * keeps that iterator reachable for the length of the call.
	 */
	public final static native boolean SetOfMonads_isMemberOf__SWIG_1(long jarg1, SetOfMonads jarg1_, int jarg2, long jarg3, SOMConstIterator jarg3_);
	public final static native boolean SetOfMonads_hasMonadsInRange(long jarg1, SetOfMonads jarg1_, int jarg2, int jarg3);
	public final static native boolean SetOfMonads_hasLargerGap(long jarg1, SetOfMonads jarg1_, int jarg2);
	public final static native boolean SetOfMonads_isEmpty(long jarg1, SetOfMonads jarg1_);
	public final static native void SetOfMonads_removeMSE(long jarg1, SetOfMonads jarg1_, long jarg2, MonadSetElement jarg2_);
	/**
	 * gapExists returns a boolean and also writes an int into element 0 of the supplied int[], so
	 * the array needs at least one element.
	 */
	public final static native boolean SetOfMonads_gapExists(long jarg1, SetOfMonads jarg1_, int jarg2, int[] jarg3);
	public final static native void SetOfMonads_offset(long jarg1, SetOfMonads jarg1_, int jarg2);
	public final static native void SetOfMonads_clear(long jarg1, SetOfMonads jarg1_);
	/**
	 * fillInsertRange and fillGaps both return a long handle rather than changing the set in place
	 * the way add and offset do.
	 */
	public final static native long SetOfMonads_fillInsertRange(long jarg1, SetOfMonads jarg1_, int jarg2, int jarg3);
	/**
	 * The compact string methods come in two pairs. fromCompactStringFM takes an extra int that
	 * toCompactStringFM does not produce, so a caller reading that form must supply the int
	 * itself.
	 */
	public final static native String SetOfMonads_toCompactString(long jarg1, SetOfMonads jarg1_);
	public final static native void SetOfMonads_fromCompactString(long jarg1, SetOfMonads jarg1_, String jarg2);
	public final static native String SetOfMonads_toCompactStringFM(long jarg1, SetOfMonads jarg1_);
	public final static native void SetOfMonads_fromCompactStringFM(long jarg1, SetOfMonads jarg1_, String jarg2, int jarg3);
	public final static native boolean SetOfMonads_hasOnlyOneMSE(long jarg1, SetOfMonads jarg1_);
	public final static native long SetOfMonads_fillGaps(long jarg1, SetOfMonads jarg1_, int jarg2);
	/**
	 * In TableRowIterator the constructor taking a TableRow is __SWIG_0 and the empty one is
	 * __SWIG_1. The opposite holds for most types here, which shows the suffix numbers carry no
	 * meaning about arity.
	 */
	public final static native long new_TableRowIterator__SWIG_0(long jarg1, TableRow jarg1_);
	public final static native long new_TableRowIterator__SWIG_1();
	public final static native long new_TableRowIterator__SWIG_2(long jarg1, TableRowIterator jarg1_);
	public final static native void delete_TableRowIterator(long jarg1);
	public final static native boolean TableRowIterator_hasNext(long jarg1, TableRowIterator jarg1_);
	/**
	 * Row iterators hand back column text directly as Strings. getColumn takes an int column
	 * number, passed to the native side unchecked.
	 */
	public final static native String TableRowIterator_next(long jarg1, TableRowIterator jarg1_);
	public final static native String TableRowIterator_previous(long jarg1, TableRowIterator jarg1_);
	public final static native String TableRowIterator_current(long jarg1, TableRowIterator jarg1_);
	public final static native String TableRowIterator_getColumn(long jarg1, TableRowIterator jarg1_, int jarg2);
	public final static native long new_TableRow();
	public final static native void delete_TableRow(long jarg1);
	public final static native long TableRow_iterator(long jarg1, TableRow jarg1_);
	public final static native String TableRow_getColumn(long jarg1, TableRow jarg1_, int jarg2);
	/**
	 * TableRow_size returns long, while Table_size further down returns int. Code comparing the
	 * two must widen the int value.
	 */
	public final static native long TableRow_size(long jarg1, TableRow jarg1_);
	public final static native boolean TableRow_equals(long jarg1, TableRow jarg1_, long jarg2, TableRow jarg2_);
	public final static native long new_TableIterator__SWIG_0();
	public final static native long new_TableIterator__SWIG_1(long jarg1, Table jarg1_);
	public final static native long new_TableIterator__SWIG_2(long jarg1, TableIterator jarg1_);
	public final static native void delete_TableIterator(long jarg1);
	public final static native boolean TableIterator_hasNext(long jarg1, TableIterator jarg1_);
	/**
	 * TableIterator has two next overloads. __SWIG_0 returns a row handle, while __SWIG_1 takes an
	 * int and returns a String.
	 */
	public final static native long TableIterator_next__SWIG_0(long jarg1, TableIterator jarg1_);
	public final static native long TableIterator_previous(long jarg1, TableIterator jarg1_);
	public final static native long TableIterator_current(long jarg1, TableIterator jarg1_);
	public final static native String TableIterator_next__SWIG_1(long jarg1, TableIterator jarg1_, int jarg2);
	public final static native String TableIterator_getColumn(long jarg1, TableIterator jarg1_, int jarg2);
	public final static native long new_Table();
	public final static native void delete_Table(long jarg1);
	/**
	 * Table content is built through separate calls: append adds text, newline and startNewRow
	 * move on, and appendHeader adds header entries. The native side alone holds the resulting
	 * layout.
	 */
	public final static native void Table_append(long jarg1, Table jarg1_, String jarg2);
	public final static native void Table_newline(long jarg1, Table jarg1_);
	public final static native void Table_appendHeader__SWIG_0(long jarg1, Table jarg1_, String jarg2, int jarg3, String jarg4);
	public final static native void Table_appendHeader__SWIG_1(long jarg1, Table jarg1_, String jarg2, int jarg3);
	/**
	 * updateRow and erase act at the position of a TableIterator handle passed with its wrapper,
	 * so the iterator must refer to this table.
	 */
	public final static native void Table_updateRow(long jarg1, Table jarg1_, long jarg2, TableIterator jarg2_, String jarg3, int jarg4);
	public final static native void Table_startNewRow(long jarg1, Table jarg1_);
	public final static native long Table_iterator(long jarg1, Table jarg1_);
	/**
	 * The four find overloads take one String-int pair or two, each with or without a trailing
	 * boolean. All of them return a long handle.
	 */
	public final static native long Table_find__SWIG_0(long jarg1, Table jarg1_, String jarg2, int jarg3, boolean jarg4);
	public final static native long Table_find__SWIG_1(long jarg1, Table jarg1_, String jarg2, int jarg3);
	public final static native long Table_find__SWIG_2(long jarg1, Table jarg1_, String jarg2, int jarg3, String jarg4, int jarg5, boolean jarg6);
	public final static native long Table_find__SWIG_3(long jarg1, Table jarg1_, String jarg2, int jarg3, String jarg4, int jarg5);
	public final static native void Table_erase(long jarg1, Table jarg1_, long jarg2, TableIterator jarg2_);
	public final static native void Table_clear(long jarg1, Table jarg1_);
	public final static native String Table_getColumn(long jarg1, Table jarg1_, long jarg2, TableIterator jarg2_, int jarg3);
	public final static native void Table_printConsole(long jarg1, Table jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void Table_printXML(long jarg1, Table jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void Table_printJSON(long jarg1, Table jarg1_, long jarg2, EMdFOutput jarg2_);
	/**
	 * Table_printDTD has no table argument. Its first handle is the output, so the call depends
	 * only on that output object.
	 */
	public final static native void Table_printDTD(long jarg1, EMdFOutput jarg1_);
	public final static native int Table_size(long jarg1, Table jarg1_);
	public final static native boolean Table_equals(long jarg1, Table jarg1_, long jarg2, Table jarg2_);
	/**
	 * These groups of int getters return values the native side defines, for example the
	 * backend-kind values to compare against EMdFDB_getBackendKind.
	 */
	public final static native int kORTMultipleRange_get();
	public final static native int kORTSingleRange_get();
	public final static native int kORTSingleMonad_get();
	public final static native int kMUTUniqueFirstMonads_get();
	public final static native int kMUTUniqueFirstAndLastMonads_get();
	public final static native int kMUTNonUniqueMonads_get();
	public final static native int kBackendNone_get();
	public final static native int kPostgreSQL_get();
	public final static native int kMySQL_get();
	public final static native int kSQLite2_get();
	public final static native int kSQLite3_get();
	public final static native int kBPT_get();
	/**
	 * This free function turns a name String into an int, with no handle involved.
	 */
	public final static native int getComputedFeatureKindFromComputedFeatureName(String jarg1);
	/**
	 * Each backend-specific database gets its own constructor and delete_. Postgres and MySQL take
	 * four Strings, SQLite3 takes two. Their _SWIGUpcast entries at the end turn such a handle
	 * into a base-type handle.
	 */
	public final static native long new_PgEMdFDB(String jarg1, String jarg2, String jarg3, String jarg4);
	public final static native void delete_PgEMdFDB(long jarg1);
	public final static native long new_MySQLEMdFDB(String jarg1, String jarg2, String jarg3, String jarg4);
	public final static native void delete_MySQLEMdFDB(long jarg1);
	public final static native long new_SQLite3EMdFDB(String jarg1, String jarg2);
	public final static native void delete_SQLite3EMdFDB(long jarg1);
	/**
	 * JSONValue constructors take no argument, a boolean, a bare long, an int or another
	 * JSONValue. The Java parameter type alone decides which native constructor runs.
	 */
	public final static native long new_JSONValue__SWIG_0();
	public final static native long new_JSONValue__SWIG_1(boolean jarg1);
	public final static native long new_JSONValue__SWIG_2(long jarg1);
	public final static native long new_JSONValue__SWIG_3(int jarg1);
	public final static native long new_JSONValue__SWIG_4(long jarg1, JSONValue jarg1_);
	public final static native void delete_JSONValue(long jarg1);
	public final static native int JSONValue_getKind(long jarg1, JSONValue jarg1_);
	public final static native String JSONValue_getString(long jarg1, JSONValue jarg1_);
	public final static native boolean JSONValue_getBoolean(long jarg1, JSONValue jarg1_);
	/**
	 * getInteger returns long while getString and getBoolean return Java values. getList and
	 * getObjectKeys return handles.
	 */
	public final static native long JSONValue_getInteger(long jarg1, JSONValue jarg1_);
	public final static native long JSONValue_getList(long jarg1, JSONValue jarg1_);
	/**
	 * append and addKeyValue take another JSONValue handle and wrapper, so the added value's
	 * wrapper stays reachable during the call.
	 */
	public final static native void JSONValue_append(long jarg1, JSONValue jarg1_, long jarg2, JSONValue jarg2_);
	public final static native void JSONValue_addKeyValue(long jarg1, JSONValue jarg1_, String jarg2, long jarg3, JSONValue jarg3_);
	public final static native long JSONValue_getObjectValue__SWIG_0(long jarg1, JSONValue jarg1_, String jarg2);
	public final static native long JSONValue_getObjectKeys(long jarg1, JSONValue jarg1_);
	public final static native boolean JSONValue_isFalse(long jarg1, JSONValue jarg1_);
	public final static native boolean JSONValue_hasObjectKey(long jarg1, JSONValue jarg1_, String jarg2);
	/**
	 * Both parse functions take two Strings and return a bare long handle. The caller is
	 * responsible for checking and using that handle.
	 */
	public final static native long readAndParseJSONFromString(String jarg1, String jarg2);
	public final static native long readAndParseJSONFromFile(String jarg1, String jarg2);
	/**
	 * The COMPILER_STAGE_ getters return ints. MQLExecEnv_nCompilerStage_get and
	 * EmdrosEnv_getLastCompilerStage also return int.
	 */
	public final static native int COMPILER_STAGE_NONE_get();
	public final static native int COMPILER_STAGE_PARSE_get();
	public final static native int COMPILER_STAGE_WEED_get();
	public final static native int COMPILER_STAGE_SYMBOL_get();
	public final static native int COMPILER_STAGE_TYPE_get();
	public final static native int COMPILER_STAGE_MONADS_get();
	public final static native int COMPILER_STAGE_EXEC_get();
	public final static native long new_MQLResultCallback();
	public final static native void delete_MQLResultCallback(long jarg1);
	/**
	 * startSheaf reports through a boolean[] as well as its boolean return, so pass a one-element
	 * array.
	 */
	public final static native boolean MQLResultCallback_startSheaf(long jarg1, MQLResultCallback jarg1_, boolean[] jarg2);
	public final static native void MQLResultCallback_endSheaf(long jarg1, MQLResultCallback jarg1_, boolean jarg2);
	public final static native boolean MQLResultCallback_nextLOS(long jarg1, MQLResultCallback jarg1_, long jarg2, ListOfStraws jarg2_);
	public final static native boolean MQLResultCallback_useResultAfterwards(long jarg1, MQLResultCallback jarg1_);
	public final static native void MQLResultCallback_clean(long jarg1, MQLResultCallback jarg1_);
	/**
	 * MQLResultCallbackOutput is built from an MQLExecEnv and a boolean. Its _SWIGUpcast entry at
	 * the end converts its handle to a base-type handle.
	 */
	public final static native long new_MQLResultCallbackOutput(long jarg1, MQLExecEnv jarg1_, boolean jarg2);
	public final static native void delete_MQLResultCallbackOutput(long jarg1);
	public final static native boolean MQLResultCallbackOutput_startSheaf(long jarg1, MQLResultCallbackOutput jarg1_, boolean[] jarg2);
	public final static native void MQLResultCallbackOutput_endSheaf(long jarg1, MQLResultCallbackOutput jarg1_, boolean jarg2);
	public final static native boolean MQLResultCallbackOutput_nextLOS(long jarg1, MQLResultCallbackOutput jarg1_, long jarg2, ListOfStraws jarg2_);
	public final static native boolean MQLResultCallbackOutput_useResultAfterwards(long jarg1, MQLResultCallbackOutput jarg1_);
	public final static native void MQLResultCallbackOutput_clean(long jarg1, MQLResultCallbackOutput jarg1_);
	/**
	 * Each MQLExecEnv field is reached through a _set and _get pair. Pointer-like fields such as
	 * pDB, pOut, pError, pCallback and pStatement are set from a handle with its wrapper and read
	 * back as a bare long.
	 */
	public final static native void MQLExecEnv_m_bContinueExecution_set(long jarg1, MQLExecEnv jarg1_, boolean jarg2);
	public final static native boolean MQLExecEnv_m_bContinueExecution_get(long jarg1, MQLExecEnv jarg1_);
	public final static native void MQLExecEnv_pCallback_set(long jarg1, MQLExecEnv jarg1_, long jarg2, MQLResultCallback jarg2_);
	public final static native long MQLExecEnv_pCallback_get(long jarg1, MQLExecEnv jarg1_);
	public final static native void MQLExecEnv_pStatement_set(long jarg1, MQLExecEnv jarg1_, long jarg2, Statement jarg2_);
	public final static native long MQLExecEnv_pStatement_get(long jarg1, MQLExecEnv jarg1_);
	/**
	 * The m_EmptySheaf accessors take no environment handle. The value is therefore one shared
	 * slot, not per environment, and setting it affects every caller.
	 */
	public final static native void MQLExecEnv_m_EmptySheaf_set(long jarg1, Sheaf jarg1_);
	public final static native long MQLExecEnv_m_EmptySheaf_get();
	public final static native void MQLExecEnv_pDB_set(long jarg1, MQLExecEnv jarg1_, long jarg2, EMdFDB jarg2_);
	public final static native long MQLExecEnv_pDB_get(long jarg1, MQLExecEnv jarg1_);
	public final static native void MQLExecEnv_pOut_set(long jarg1, MQLExecEnv jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native long MQLExecEnv_pOut_get(long jarg1, MQLExecEnv jarg1_);
	public final static native void MQLExecEnv_pError_set(long jarg1, MQLExecEnv jarg1_, long jarg2, MQLError jarg2_);
	public final static native long MQLExecEnv_pError_get(long jarg1, MQLExecEnv jarg1_);
	/**
	 * new_MQLExecEnv takes both the EMdFDB and the EMdFOutput as handle-wrapper pairs.
	 */
	public final static native long new_MQLExecEnv(long jarg1, EMdFDB jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void delete_MQLExecEnv(long jarg1);
	public final static native void MQLExecEnv_nCompilerStage_set(long jarg1, MQLExecEnv jarg1_, int jarg2);
	public final static native int MQLExecEnv_nCompilerStage_get(long jarg1, MQLExecEnv jarg1_);
	public final static native void MQLExecEnv_clean(long jarg1, MQLExecEnv jarg1_);
	public final static native long new_MQLError();
	public final static native void delete_MQLError(long jarg1);
	public final static native void MQLError_clearError(long jarg1, MQLError jarg1_);
	public final static native String MQLError_getError(long jarg1, MQLError jarg1_);
	/**
	 * Each mqlExecute function passes a boolean[] for an extra result alongside its boolean
	 * return. The _SWIG_1 forms leave out the trailing callback handle.
	 */
	public final static native boolean mqlExecuteFile__SWIG_0(long jarg1, MQLExecEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5, long jarg6, MQLResultCallback jarg6_);
	public final static native boolean mqlExecuteFile__SWIG_1(long jarg1, MQLExecEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5);
	public final static native boolean mqlExecuteString__SWIG_0(long jarg1, MQLExecEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5, long jarg6, MQLResultCallback jarg6_);
	public final static native boolean mqlExecuteString__SWIG_1(long jarg1, MQLExecEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5);
	public final static native long new_Statement(long jarg1, MQLExecEnv jarg1_);
	public final static native void delete_Statement(long jarg1);
	public final static native long Statement_getResult(long jarg1, Statement jarg1_);
	/**
	 * The first MaxRange constructor takes an int, the second two bare longs. weed returns nothing
	 * but still reports through its boolean[] like symbol, type and monads, while exec takes no
	 * array.
	 */
	public final static native long new_MaxRange__SWIG_0(int jarg1);
	public final static native long new_MaxRange__SWIG_1(long jarg1, long jarg2);
	public final static native void delete_MaxRange(long jarg1);
	public final static native int MaxRange_getMaxRange(long jarg1, MaxRange jarg1_);
	public final static native void MaxRange_weed(long jarg1, MaxRange jarg1_, long jarg2, MQLExecEnv jarg2_, boolean[] jarg3);
	public final static native boolean MaxRange_symbol(long jarg1, MaxRange jarg1_, long jarg2, MQLExecEnv jarg2_, boolean[] jarg3);
	public final static native boolean MaxRange_type(long jarg1, MaxRange jarg1_, long jarg2, MQLExecEnv jarg2_, boolean[] jarg3);
	public final static native boolean MaxRange_monads(long jarg1, MaxRange jarg1_, long jarg2, MQLExecEnv jarg2_, boolean[] jarg3);
	public final static native boolean MaxRange_exec(long jarg1, MaxRange jarg1_, long jarg2, MQLExecEnv jarg2_);
	/**
	 * A MatchedObject is built from an int or copied from another. The getters below return plain
	 * values where a value fits and handles for monads, sheaf and features.
	 */
	public final static native long new_MatchedObject__SWIG_0(int jarg1);
	public final static native long new_MatchedObject__SWIG_1(long jarg1, MatchedObject jarg1_);
	public final static native void delete_MatchedObject(long jarg1);
	public final static native long MatchedObject_getMonads(long jarg1, MatchedObject jarg1_);
	public final static native int MatchedObject_getID_D(long jarg1, MatchedObject jarg1_);
	public final static native long MatchedObject_getSheaf(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_sheafIsEmpty(long jarg1, MatchedObject jarg1_);
	public final static native int MatchedObject_getKind(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_isID_M(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_isInstObject(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_isID_D(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_isEMPTY_mo(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_getFocus(long jarg1, MatchedObject jarg1_);
	public final static native String MatchedObject_getMarksString(long jarg1, MatchedObject jarg1_);
	public final static native boolean MatchedObject_getRetrieve(long jarg1, MatchedObject jarg1_);
	public final static native int MatchedObject_countObjects(long jarg1, MatchedObject jarg1_, boolean jarg2);
	public final static native int MatchedObject_countObjectsFromObjectType(long jarg1, MatchedObject jarg1_, String jarg2, boolean jarg3);
	public final static native int MatchedObject_countStraws(long jarg1, MatchedObject jarg1_);
	/**
	 * getSOM writes into a SetOfMonads the caller provides. harvestMarks takes a bare long.
	 */
	public final static native void MatchedObject_getSOM(long jarg1, MatchedObject jarg1_, long jarg2, SetOfMonads jarg2_, boolean jarg3);
	public final static native void MatchedObject_harvestMarks(long jarg1, MatchedObject jarg1_, long jarg2, boolean jarg3);
	/**
	 * getEMdFValueIndex maps a feature name to an int. A caller can then use the int-taking
	 * getters repeatedly instead of passing the name each time.
	 */
	public final static native String MatchedObject_getFeatureAsString(long jarg1, MatchedObject jarg1_, int jarg2);
	public final static native int MatchedObject_getFeatureAsLong(long jarg1, MatchedObject jarg1_, int jarg2);
	public final static native long MatchedObject_getEMdFValue__SWIG_0(long jarg1, MatchedObject jarg1_, int jarg2);
	public final static native long MatchedObject_getEMdFValue__SWIG_1(long jarg1, MatchedObject jarg1_, String jarg2);
	public final static native int MatchedObject_getEMdFValueIndex(long jarg1, MatchedObject jarg1_, String jarg2);
	public final static native long MatchedObject_getFeatureList(long jarg1, MatchedObject jarg1_);
	public final static native long MatchedObject_getNoOfEMdFValues(long jarg1, MatchedObject jarg1_);
	public final static native String MatchedObject_getEnumLabel(long jarg1, MatchedObject jarg1_, int jarg2);
	public final static native String MatchedObject_getObjectTypeName(long jarg1, MatchedObject jarg1_);
	public final static native int MatchedObject_getObjectTypeId(long jarg1, MatchedObject jarg1_);
	public final static native void MatchedObject_printConsole(long jarg1, MatchedObject jarg1_, long jarg2, EMdFOutput jarg2_, boolean jarg3);
	public final static native void MatchedObject_printXML(long jarg1, MatchedObject jarg1_, long jarg2, EMdFOutput jarg2_, boolean jarg3);
	public final static native void MatchedObject_printJSON(long jarg1, MatchedObject jarg1_, long jarg2, EMdFOutput jarg2_, boolean jarg3);
	/**
	 * StrawIterator and StrawConstIterator have the same calls and both return element handles
	 * from next and current.
	 */
	public final static native long new_StrawIterator__SWIG_0();
	public final static native long new_StrawIterator__SWIG_1(long jarg1, StrawIterator jarg1_);
	public final static native void delete_StrawIterator(long jarg1);
	public final static native boolean StrawIterator_hasNext(long jarg1, StrawIterator jarg1_);
	public final static native long StrawIterator_next(long jarg1, StrawIterator jarg1_);
	public final static native long StrawIterator_current(long jarg1, StrawIterator jarg1_);
	public final static native long new_StrawConstIterator__SWIG_0();
	public final static native long new_StrawConstIterator__SWIG_1(long jarg1, StrawConstIterator jarg1_);
	public final static native void delete_StrawConstIterator(long jarg1);
	public final static native boolean StrawConstIterator_hasNext(long jarg1, StrawConstIterator jarg1_);
	public final static native long StrawConstIterator_next(long jarg1, StrawConstIterator jarg1_);
	public final static native long StrawConstIterator_current(long jarg1, StrawConstIterator jarg1_);
	/**
	 * new_Straw takes an existing Straw handle and wrapper. This class offers no other way to
	 * create a Straw.
	 */
	public final static native void delete_Straw(long jarg1);
	public final static native long new_Straw(long jarg1, Straw jarg1_);
	public final static native long Straw_const_iterator(long jarg1, Straw jarg1_);
	public final static native int Straw_getLast(long jarg1, Straw jarg1_);
	public final static native void Straw_printConsole(long jarg1, Straw jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void Straw_printXML(long jarg1, Straw jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void Straw_printJSON(long jarg1, Straw jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native int Straw_countObjects(long jarg1, Straw jarg1_, boolean jarg2);
	public final static native int Straw_countObjectsFromObjectType(long jarg1, Straw jarg1_, String jarg2, boolean jarg3);
	public final static native int Straw_countStraws(long jarg1, Straw jarg1_);
	public final static native void Straw_getSOM(long jarg1, Straw jarg1_, long jarg2, SetOfMonads jarg2_, boolean jarg3);
	public final static native void Straw_harvestMarks(long jarg1, Straw jarg1_, long jarg2, boolean jarg3);
	/**
	 * Sheaf iteration comes in const and non-const forms. Each form's next returns a handle per
	 * element.
	 */
	public final static native long new_SheafConstIterator__SWIG_0();
	public final static native long new_SheafConstIterator__SWIG_1(long jarg1, SheafConstIterator jarg1_);
	public final static native void delete_SheafConstIterator(long jarg1);
	public final static native boolean SheafConstIterator_hasNext(long jarg1, SheafConstIterator jarg1_);
	public final static native long SheafConstIterator_next(long jarg1, SheafConstIterator jarg1_);
	public final static native long SheafConstIterator_current(long jarg1, SheafConstIterator jarg1_);
	public final static native long new_SheafIterator__SWIG_0();
	public final static native long new_SheafIterator__SWIG_1(long jarg1, SheafIterator jarg1_);
	public final static native void delete_SheafIterator(long jarg1);
	public final static native boolean SheafIterator_hasNext(long jarg1, SheafIterator jarg1_);
	public final static native long SheafIterator_next(long jarg1, SheafIterator jarg1_);
	public final static native long SheafIterator_current(long jarg1, SheafIterator jarg1_);
	/**
	 * ListOfStraws is created only from another ListOfStraws. The two print*Console calls that
	 * take no list handle act on the output alone.
	 */
	public final static native void delete_ListOfStraws(long jarg1);
	public final static native long new_ListOfStraws(long jarg1, ListOfStraws jarg1_);
	public final static native long ListOfStraws_iterator(long jarg1, ListOfStraws jarg1_);
	public final static native long ListOfStraws_const_iterator(long jarg1, ListOfStraws jarg1_);
	public final static native boolean ListOfStraws_isEmpty(long jarg1, ListOfStraws jarg1_);
	public final static native int ListOfStraws_size(long jarg1, ListOfStraws jarg1_);
	public final static native void ListOfStraws_printLOSStartConsole(long jarg1, EMdFOutput jarg1_);
	public final static native void ListOfStraws_printLOSEndConsole(long jarg1, EMdFOutput jarg1_);
	public final static native void ListOfStraws_printConsole__SWIG_0(long jarg1, ListOfStraws jarg1_, long jarg2, EMdFOutput jarg2_, boolean jarg3);
	public final static native void ListOfStraws_printConsole__SWIG_1(long jarg1, ListOfStraws jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void ListOfStraws_printXML(long jarg1, ListOfStraws jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void ListOfStraws_printJSON(long jarg1, ListOfStraws jarg1_, long jarg2, EMdFOutput jarg2_);
	/**
	 * Sheaf_getSOM__SWIG_0 writes into a supplied set and returns nothing. __SWIG_1 returns a long
	 * handle instead.
	 */
	public final static native long new_Sheaf(long jarg1, Sheaf jarg1_);
	public final static native void delete_Sheaf(long jarg1);
	public final static native boolean Sheaf_isFail(long jarg1, Sheaf jarg1_);
	public final static native long Sheaf_iterator(long jarg1, Sheaf jarg1_);
	public final static native long Sheaf_const_iterator(long jarg1, Sheaf jarg1_);
	public final static native void Sheaf_printConsole(long jarg1, Sheaf jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void Sheaf_printXML(long jarg1, Sheaf jarg1_, long jarg2, EMdFOutput jarg2_);
	/**
	 * These start, end and DTD printers take only an output handle, so each one depends on the
	 * output object alone and not on any sheaf.
	 */
	public final static native void Sheaf_printSheafStartConsole(long jarg1, EMdFOutput jarg1_);
	public final static native void Sheaf_printSheafStartXML(long jarg1, EMdFOutput jarg1_);
	public final static native void Sheaf_printSheafEndXML(long jarg1, EMdFOutput jarg1_);
	public final static native void Sheaf_printDTD(long jarg1, EMdFOutput jarg1_);
	public final static native void Sheaf_printJSON(long jarg1, Sheaf jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void Sheaf_printSheafStartJSON(long jarg1, EMdFOutput jarg1_, boolean jarg2);
	public final static native void Sheaf_printSheafEndJSON(long jarg1, EMdFOutput jarg1_, boolean jarg2);
	public final static native int Sheaf_countObjects(long jarg1, Sheaf jarg1_, boolean jarg2);
	public final static native int Sheaf_countObjectsFromObjectType(long jarg1, Sheaf jarg1_, String jarg2, boolean jarg3);
	public final static native int Sheaf_countStraws(long jarg1, Sheaf jarg1_);
	public final static native void Sheaf_getSOM__SWIG_0(long jarg1, Sheaf jarg1_, long jarg2, SetOfMonads jarg2_, boolean jarg3);
	public final static native void Sheaf_harvestMarks(long jarg1, Sheaf jarg1_, long jarg2, boolean jarg3);
	public final static native long Sheaf_getSOM__SWIG_1(long jarg1, Sheaf jarg1_, boolean jarg2);
	/**
	 * FlatStraw is built from one String. Its objects are added one at a time through addMO.
	 */
	public final static native long new_FlatStraw(String jarg1);
	public final static native void delete_FlatStraw(long jarg1);
	public final static native long FlatStraw_const_iterator(long jarg1, FlatStraw jarg1_);
	public final static native void FlatStraw_addMO(long jarg1, FlatStraw jarg1_, long jarg2, MatchedObject jarg2_);
	public final static native void FlatStraw_printConsole(long jarg1, FlatStraw jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void FlatStraw_printXML(long jarg1, FlatStraw jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void FlatStraw_printJSON(long jarg1, FlatStraw jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native String FlatStraw_getObjectTypeName(long jarg1, FlatStraw jarg1_);
	/**
	 * The FlatStrawConstIterator __SWIG_1 constructor takes a FlatStraw, __SWIG_2 takes another
	 * iterator, and __SWIG_0 takes nothing.
	 */
	public final static native long new_FlatStrawConstIterator__SWIG_0();
	public final static native long new_FlatStrawConstIterator__SWIG_1(long jarg1, FlatStraw jarg1_);
	public final static native long new_FlatStrawConstIterator__SWIG_2(long jarg1, FlatStrawConstIterator jarg1_);
	public final static native boolean FlatStrawConstIterator_hasNext(long jarg1, FlatStrawConstIterator jarg1_);
	public final static native long FlatStrawConstIterator_next(long jarg1, FlatStrawConstIterator jarg1_);
	public final static native long FlatStrawConstIterator_current(long jarg1, FlatStrawConstIterator jarg1_);
	public final static native void delete_FlatStrawConstIterator(long jarg1);
	public final static native long new_FlatSheafConstIterator__SWIG_0();
	public final static native long new_FlatSheafConstIterator__SWIG_1(long jarg1, FlatSheaf jarg1_);
	public final static native long new_FlatSheafConstIterator__SWIG_2(long jarg1, FlatSheafConstIterator jarg1_);
	public final static native void delete_FlatSheafConstIterator(long jarg1);
	public final static native boolean FlatSheafConstIterator_hasNext(long jarg1, FlatSheafConstIterator jarg1_);
	public final static native long FlatSheafConstIterator_next(long jarg1, FlatSheafConstIterator jarg1_);
	public final static native long FlatSheafConstIterator_current(long jarg1, FlatSheafConstIterator jarg1_);
	/**
	 * FlatSheaf_addMO returns a boolean, whereas FlatStraw_addMO returns nothing. setIsFail and
	 * isFail write and read one flag.
	 */
	public final static native long new_FlatSheaf();
	public final static native void delete_FlatSheaf(long jarg1);
	public final static native boolean FlatSheaf_addMO(long jarg1, FlatSheaf jarg1_, long jarg2, MatchedObject jarg2_);
	public final static native void FlatSheaf_setIsFail(long jarg1, FlatSheaf jarg1_, boolean jarg2);
	public final static native boolean FlatSheaf_isFail(long jarg1, FlatSheaf jarg1_);
	public final static native void FlatSheaf_printConsole(long jarg1, FlatSheaf jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void FlatSheaf_printXML(long jarg1, FlatSheaf jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void FlatSheaf_printJSON(long jarg1, FlatSheaf jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void FlatSheaf_printDTD(long jarg1, EMdFOutput jarg1_);
	public final static native void FlatSheaf_addFlatStraw(long jarg1, FlatSheaf jarg1_, int jarg2, long jarg3, FlatStraw jarg3_);
	public final static native long FlatSheaf_const_iterator(long jarg1, FlatSheaf jarg1_);
	public final static native void delete_MQLResult(long jarg1);
	/**
	 * Each MQLResult kind has a matching is and get pair. Query the kind first, then call the
	 * getter for that kind, which returns a handle.
	 */
	public final static native boolean MQLResult_isSheaf(long jarg1, MQLResult jarg1_);
	public final static native boolean MQLResult_isFlatSheaf(long jarg1, MQLResult jarg1_);
	public final static native boolean MQLResult_isTable(long jarg1, MQLResult jarg1_);
	public final static native long MQLResult_getSheaf(long jarg1, MQLResult jarg1_);
	public final static native long MQLResult_getFlatSheaf(long jarg1, MQLResult jarg1_);
	public final static native long MQLResult_getTable(long jarg1, MQLResult jarg1_);
	public final static native void MQLResult_out(long jarg1, MQLResult jarg1_, long jarg2, EMdFOutput jarg2_);
	public final static native void MQLResult_printDTD(long jarg1, EMdFOutput jarg1_);
	/**
	 * flatten comes with no extra arguments or with a StringList and an EMdFDB, each passed with
	 * its wrapper.
	 */
	public final static native boolean MQLResult_flatten__SWIG_0(long jarg1, MQLResult jarg1_);
	public final static native boolean MQLResult_flatten__SWIG_1(long jarg1, MQLResult jarg1_, long jarg2, StringList jarg2_, long jarg3, EMdFDB jarg3_);
	/**
	 * new_MQLResult takes no arguments. MQLResult has a _SWIGUpcast entry at the end like the
	 * other derived types.
	 */
	public final static native long new_MQLResult();
	/**
	 * Four EmdrosEnv constructors. __SWIG_0 and __SWIG_1 begin with a bare long that the others
	 * lack, and __SWIG_1 and __SWIG_3 drop the trailing int.
	 */
	public final static native long new_EmdrosEnv__SWIG_0(long jarg1, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8);
	public final static native long new_EmdrosEnv__SWIG_1(long jarg1, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
	public final static native long new_EmdrosEnv__SWIG_2(int jarg1, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
	public final static native long new_EmdrosEnv__SWIG_3(int jarg1, int jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
	public final static native void delete_EmdrosEnv(long jarg1);
	public final static native String EmdrosEnv_getBackendName(long jarg1, EmdrosEnv jarg1_);
	/**
	 * The __SWIG suffix does not mean the same thing across method families. executeString__SWIG_1
	 * carries the callback and __SWIG_0 does not, while executeFile__SWIG_0 carries it and
	 * __SWIG_1 does not. Match by parameters, not suffix.
	 */
	public final static native boolean EmdrosEnv_executeString__SWIG_0(long jarg1, EmdrosEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5);
	public final static native boolean EmdrosEnv_executeString__SWIG_1(long jarg1, EmdrosEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5, long jarg6, MQLResultCallback jarg6_);
	public final static native boolean EmdrosEnv_executeFile__SWIG_0(long jarg1, EmdrosEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5, long jarg6, MQLResultCallback jarg6_);
	public final static native boolean EmdrosEnv_executeFile__SWIG_1(long jarg1, EmdrosEnv jarg1_, String jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5);
	/**
	 * executeStream takes a bare long as its source, so the caller must keep that object valid
	 * during the call.
	 */
	public final static native boolean EmdrosEnv_executeStream__SWIG_0(long jarg1, EmdrosEnv jarg1_, long jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5, long jarg6, MQLResultCallback jarg6_);
	public final static native boolean EmdrosEnv_executeStream__SWIG_1(long jarg1, EmdrosEnv jarg1_, long jarg2, boolean[] jarg3, boolean jarg4, boolean jarg5);
	public final static native void EmdrosEnv_clean(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_connectionOk(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_vacuum(long jarg1, EmdrosEnv jarg1_, boolean jarg2);
	/**
	 * These getters mirror the EMdFDB methods of the same name. Results come back through
	 * one-element arrays and supplied set handles in the same way.
	 */
	public final static native boolean EmdrosEnv_getMin_m(long jarg1, EmdrosEnv jarg1_, int[] jarg2);
	public final static native boolean EmdrosEnv_getMax_m(long jarg1, EmdrosEnv jarg1_, int[] jarg2);
	public final static native boolean EmdrosEnv_getAll_m_1(long jarg1, EmdrosEnv jarg1_, long jarg2, SetOfMonads jarg2_);
	/**
	 * getEnumConstNameFromValue returns a String and also sets element 0 of the boolean[] that is
	 * passed in.
	 */
	public final static native String EmdrosEnv_getEnumConstNameFromValue(long jarg1, EmdrosEnv jarg1_, int jarg2, String jarg3, boolean[] jarg4);
	public final static native boolean EmdrosEnv_beginTransaction(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_commitTransaction(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_abortTransaction(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_isSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_isFlatSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native boolean EmdrosEnv_isTable(long jarg1, EmdrosEnv jarg1_);
	/**
	 * The get and takeOver methods for results, sheaves, tables and statements all return bare
	 * long handles. Their signatures do not tell the two families apart.
	 */
	public final static native long EmdrosEnv_getResult(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_getSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_getFlatSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_getTable(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_getStatement(long jarg1, EmdrosEnv jarg1_);
	public final static native String EmdrosEnv_getEmdrosVersion(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_takeOverResult(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_takeOverSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_takeOverFlatSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_takeOverTable(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_takeOverStatement(long jarg1, EmdrosEnv jarg1_);
	/**
	 * getDBError and getCompilerError return separate messages. clearErrors resets them from Java
	 * in one call.
	 */
	public final static native String EmdrosEnv_getDBError(long jarg1, EmdrosEnv jarg1_);
	public final static native String EmdrosEnv_getCompilerError(long jarg1, EmdrosEnv jarg1_);
	public final static native int EmdrosEnv_getLastCompilerStage(long jarg1, EmdrosEnv jarg1_);
	public final static native void EmdrosEnv_clearErrors(long jarg1, EmdrosEnv jarg1_);
	/**
	 * The out overloads send a String, MQLResult, Sheaf, FlatSheaf, Table or SetOfMonads to the
	 * environment's output. Java picks the overload from the argument's type.
	 */
	public final static native void EmdrosEnv_out__SWIG_0(long jarg1, EmdrosEnv jarg1_, String jarg2);
	public final static native void EmdrosEnv_out__SWIG_1(long jarg1, EmdrosEnv jarg1_, long jarg2, MQLResult jarg2_);
	public final static native void EmdrosEnv_out__SWIG_2(long jarg1, EmdrosEnv jarg1_, long jarg2, Sheaf jarg2_);
	public final static native void EmdrosEnv_out__SWIG_3(long jarg1, EmdrosEnv jarg1_, long jarg2, FlatSheaf jarg2_);
	public final static native void EmdrosEnv_out__SWIG_4(long jarg1, EmdrosEnv jarg1_, long jarg2, Table jarg2_);
	public final static native void EmdrosEnv_out__SWIG_5(long jarg1, EmdrosEnv jarg1_, long jarg2, SetOfMonads jarg2_);
	/**
	 * The DTD printing methods take only the environment handle apart from printDTDStart's String.
	 * The caller controls the order of start, body and end.
	 */
	public final static native void EmdrosEnv_printXMLDecl(long jarg1, EmdrosEnv jarg1_);
	public final static native void EmdrosEnv_printDTDStart(long jarg1, EmdrosEnv jarg1_, String jarg2);
	public final static native void EmdrosEnv_printDTDEnd(long jarg1, EmdrosEnv jarg1_);
	public final static native void EmdrosEnv_printDTDMQLResult(long jarg1, EmdrosEnv jarg1_);
	public final static native void EmdrosEnv_printDTDTable(long jarg1, EmdrosEnv jarg1_);
	public final static native void EmdrosEnv_printDTDSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native void EmdrosEnv_printDTDFlatSheaf(long jarg1, EmdrosEnv jarg1_);
	public final static native long EmdrosEnv_getMQLEE(long jarg1, EmdrosEnv jarg1_);
	/**
	 * RenderObjects is built from an EmdrosEnv plus either a JSONValue or Strings, with or without
	 * a trailing String. process takes two ints, and getDocument and getError return text.
	 */
	public final static native long new_RenderObjects__SWIG_0(long jarg1, EmdrosEnv jarg1_, String jarg2, long jarg3, JSONValue jarg3_, String jarg4);
	public final static native long new_RenderObjects__SWIG_1(long jarg1, EmdrosEnv jarg1_, String jarg2, long jarg3, JSONValue jarg3_);
	public final static native long new_RenderObjects__SWIG_2(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3, String jarg4);
	public final static native long new_RenderObjects__SWIG_3(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3);
	public final static native void delete_RenderObjects(long jarg1);
	public final static native boolean RenderObjects_process(long jarg1, RenderObjects jarg1_, int jarg2, int jarg3);
	public final static native String RenderObjects_getDocument(long jarg1, RenderObjects jarg1_);
	public final static native void RenderObjects_clean(long jarg1, RenderObjects jarg1_);
	public final static native String RenderObjects_getError(long jarg1, RenderObjects jarg1_);
	/**
	 * render_objects and RenderXML are free functions that return their document as a String. They
	 * report through element 0 of a boolean[].
	 */
	public final static native String render_objects__SWIG_0(long jarg1, EmdrosEnv jarg1_, String jarg2, long jarg3, JSONValue jarg3_, String jarg4, int jarg5, int jarg6, boolean[] jarg7);
	public final static native String render_objects__SWIG_1(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3, String jarg4, int jarg5, int jarg6, boolean[] jarg7);
	public final static native String RenderXML(String jarg1, long jarg2, JSONValue jarg2_, String jarg3, boolean[] jarg4, String jarg5);
	/**
	 * These helpers take plain values. process_comma_separated_string_list passes a bare long as
	 * its second argument.
	 */
	public final static native String utf8ToEntity(String jarg1);
	public final static native void process_comma_separated_string_list(String jarg1, long jarg2);
	public final static native long fill_with_largest_proximity(long jarg1, SetOfMonads jarg1_, int jarg2, int jarg3, int jarg4);
	public final static native String make_string_feature_comparison(String jarg1, String jarg2);
	/**
	 * EmdrosFTSStringFilter_process returns the filtered String and sets element 0 of a boolean[].
	 * setNext links a filter to another filter handle.
	 */
	public final static native long new_EmdrosFTSStringFilter();
	public final static native void delete_EmdrosFTSStringFilter(long jarg1);
	public final static native String EmdrosFTSStringFilter_process(long jarg1, EmdrosFTSStringFilter jarg1_, String jarg2, boolean[] jarg3);
	public final static native void EmdrosFTSStringFilter_setNext(long jarg1, EmdrosFTSStringFilter jarg1_, long jarg2, EmdrosFTSStringFilter jarg2_);
	/**
	 * Each SF filter type has its own constructor and delete_. Its _SWIGUpcast entry converts the
	 * handle so it can go to methods declared for the base filter.
	 */
	public final static native long new_SFStripChars__SWIG_0();
	public final static native long new_SFStripChars__SWIG_1(String jarg1);
	public final static native void delete_SFStripChars(long jarg1);
	public final static native long new_SFReplaceString(String jarg1, String jarg2);
	public final static native void delete_SFReplaceString(long jarg1);
	public final static native long new_SFLowerCase();
	public final static native void delete_SFLowerCase(long jarg1);
	public final static native long new_SFUpperCase();
	public final static native void delete_SFUpperCase(long jarg1);
	public final static native long new_SFBlockEmpty();
	public final static native void delete_SFBlockEmpty(long jarg1);
	public final static native long new_SFStopWords(long jarg1, StringList jarg1_);
	public final static native void delete_SFStopWords(long jarg1);
	/**
	 * BookcaseIndexer is built from two EmdrosEnv pairs, a bare long, three Strings and a filter
	 * pair. process exists with and without a trailing boolean.
	 */
	public final static native long new_BookcaseIndexer(long jarg1, EmdrosEnv jarg1_, long jarg2, EmdrosEnv jarg2_, long jarg3, String jarg4, String jarg5, String jarg6, long jarg7, EmdrosFTSStringFilter jarg7_);
	public final static native void delete_BookcaseIndexer(long jarg1);
	public final static native boolean BookcaseIndexer_process__SWIG_0(long jarg1, BookcaseIndexer jarg1_, long jarg2, SetOfMonads jarg2_, boolean jarg3);
	public final static native boolean BookcaseIndexer_process__SWIG_1(long jarg1, BookcaseIndexer jarg1_, long jarg2, SetOfMonads jarg2_);
	public final static native String BookcaseIndexer_errorMessage(long jarg1, BookcaseIndexer jarg1_);
	/**
	 * The BookcaseHit fields are read and written through _set and _get pairs of ints, each a
	 * separate native call.
	 */
	public final static native void BookcaseHit_m_bookcase_fm_set(long jarg1, BookcaseHit jarg1_, int jarg2);
	public final static native int BookcaseHit_m_bookcase_fm_get(long jarg1, BookcaseHit jarg1_);
	public final static native void BookcaseHit_m_bookcase_lm_set(long jarg1, BookcaseHit jarg1_, int jarg2);
	public final static native int BookcaseHit_m_bookcase_lm_get(long jarg1, BookcaseHit jarg1_);
	public final static native void BookcaseHit_m_hit_fm_set(long jarg1, BookcaseHit jarg1_, int jarg2);
	public final static native int BookcaseHit_m_hit_fm_get(long jarg1, BookcaseHit jarg1_);
	public final static native long new_BookcaseHit__SWIG_0(int jarg1, int jarg2, int jarg3);
	public final static native void delete_BookcaseHit(long jarg1);
	public final static native long new_BookcaseHit__SWIG_1(long jarg1, BookcaseHit jarg1_);
	/**
	 * BookcaseHitListConstIterator can start empty, from a list, from a list with two ints, or
	 * from another iterator.
	 */
	public final static native long new_BookcaseHitListConstIterator__SWIG_0();
	public final static native long new_BookcaseHitListConstIterator__SWIG_1(long jarg1, BookcaseHitList jarg1_);
	public final static native long new_BookcaseHitListConstIterator__SWIG_2(long jarg1, BookcaseHitList jarg1_, int jarg2, int jarg3);
	public final static native long new_BookcaseHitListConstIterator__SWIG_3(long jarg1, BookcaseHitListConstIterator jarg1_);
	public final static native void delete_BookcaseHitListConstIterator(long jarg1);
	public final static native boolean BookcaseHitListConstIterator_hasNext(long jarg1, BookcaseHitListConstIterator jarg1_);
	public final static native long BookcaseHitListConstIterator_next(long jarg1, BookcaseHitListConstIterator jarg1_);
	public final static native long BookcaseHitListConstIterator_current(long jarg1, BookcaseHitListConstIterator jarg1_);
	public final static native long new_BookcaseHitList__SWIG_0();
	public final static native long new_BookcaseHitList__SWIG_1(long jarg1, BookcaseHitList jarg1_);
	public final static native void delete_BookcaseHitList(long jarg1);
	/**
	 * setMaxHitsPerPage takes an int. getPageCount returns another int, which the native side
	 * computes.
	 */
	public final static native void BookcaseHitList_setMaxHitsPerPage(long jarg1, BookcaseHitList jarg1_, int jarg2);
	public final static native int BookcaseHitList_getPageCount(long jarg1, BookcaseHitList jarg1_);
	public final static native int BookcaseHitList_getHitCount(long jarg1, BookcaseHitList jarg1_);
	public final static native int BookcaseHitList_getBookcaseCount(long jarg1, BookcaseHitList jarg1_);
	public final static native long BookcaseHitList_const_iterator__SWIG_0(long jarg1, BookcaseHitList jarg1_, int jarg2);
	public final static native long BookcaseHitList_const_iterator__SWIG_1(long jarg1, BookcaseHitList jarg1_);
	/**
	 * addHit takes three ints and hasHit four. removeThoseNotPresentInOther and
	 * removeAllButFirstHitInEachBookcase return long handles.
	 */
	public final static native void BookcaseHitList_addHit(long jarg1, BookcaseHitList jarg1_, int jarg2, int jarg3, int jarg4);
	public final static native long BookcaseHitList_removeThoseNotPresentInOther(long jarg1, BookcaseHitList jarg1_, long jarg2, BookcaseHitList jarg2_, int jarg3, int jarg4);
	public final static native boolean BookcaseHitList_hasHit(long jarg1, BookcaseHitList jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
	public final static native long BookcaseHitList_removeAllButFirstHitInEachBookcase(long jarg1, BookcaseHitList jarg1_);
	/**
	 * The four harvestHits overloads drop trailing arguments one group at a time: first the final
	 * int, then the filter pair, then the String before it.
	 */
	public final static native boolean BookcaseHitList_harvestHits__SWIG_0(long jarg1, BookcaseHitList jarg1_, long jarg2, EmdrosEnv jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, String jarg10, long jarg11, EmdrosFTSStringFilter jarg11_, int jarg12);
	public final static native boolean BookcaseHitList_harvestHits__SWIG_1(long jarg1, BookcaseHitList jarg1_, long jarg2, EmdrosEnv jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, String jarg10, long jarg11, EmdrosFTSStringFilter jarg11_);
	public final static native boolean BookcaseHitList_harvestHits__SWIG_2(long jarg1, BookcaseHitList jarg1_, long jarg2, EmdrosEnv jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, String jarg10);
	public final static native boolean BookcaseHitList_harvestHits__SWIG_3(long jarg1, BookcaseHitList jarg1_, long jarg2, EmdrosEnv jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);
	/**
	 * getSnippet takes a BookcaseHit pair, several Strings and a boolean, and returns nothing.
	 */
	public final static native void BookcaseHitList_getSnippet(long jarg1, BookcaseHitList jarg1_, long jarg2, BookcaseHit jarg2_, String jarg3, String jarg4, String jarg5, boolean jarg6, String jarg7, String jarg8);
	public final static native void BookcaseHitList_clearHitMap(long jarg1, BookcaseHitList jarg1_);
	public final static native boolean BookcaseHitList_empty(long jarg1, BookcaseHitList jarg1_);
	/**
	 * merge, merge_range, filter_both and filter each take a second BookcaseHitList pair.
	 * merge_range adds an int and a boolean.
	 */
	public final static native void BookcaseHitList_merge(long jarg1, BookcaseHitList jarg1_, long jarg2, BookcaseHitList jarg2_);
	public final static native void BookcaseHitList_merge_range(long jarg1, BookcaseHitList jarg1_, long jarg2, BookcaseHitList jarg2_, int jarg3, boolean jarg4);
	public final static native void BookcaseHitList_filter_both(long jarg1, BookcaseHitList jarg1_, long jarg2, BookcaseHitList jarg2_);
	public final static native void BookcaseHitList_filter(long jarg1, BookcaseHitList jarg1_, long jarg2, BookcaseHitList jarg2_);
	/**
	 * BookcaseHarvester is built from an EmdrosEnv and three Strings. process writes into a
	 * BookcaseHitList the caller supplies.
	 */
	public final static native long new_BookcaseHarvester(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3, String jarg4);
	public final static native void delete_BookcaseHarvester(long jarg1);
	public final static native void BookcaseHarvester_process(long jarg1, BookcaseHarvester jarg1_, long jarg2, SetOfMonads jarg2_, long jarg3, StringList jarg3_, int jarg4, boolean jarg5, long jarg6, BookcaseHitList jarg6_);
	/**
	 * The filter factories build from a StringList, a JSONValue, a JSON String or a file name. The
	 * JSON forms report through a boolean[] and exist with or without a trailing String.
	 */
	public final static native long stringFilterFactory(long jarg1, StringList jarg1_);
	public final static native long stringFilterFactoryJSONValue__SWIG_0(long jarg1, JSONValue jarg1_, boolean[] jarg2, String jarg3, String jarg4);
	public final static native long stringFilterFactoryJSONValue__SWIG_1(long jarg1, JSONValue jarg1_, boolean[] jarg2, String jarg3);
	public final static native long stringFilterFactoryJSONString__SWIG_0(String jarg1, boolean[] jarg2, String jarg3, String jarg4);
	public final static native long stringFilterFactoryJSONString__SWIG_1(String jarg1, boolean[] jarg2, String jarg3);
	public final static native long stringFilterFactoryJSONFileName__SWIG_0(String jarg1, boolean[] jarg2, String jarg3, String jarg4);
	public final static native long stringFilterFactoryJSONFileName__SWIG_1(String jarg1, boolean[] jarg2, String jarg3);
	/**
	 * Each harvestFTS variant has a _with_version form that inserts an int right after the
	 * EmdrosEnv pair. All variants write hits into a supplied BookcaseHitList.
	 */
	public final static native boolean harvestFTS(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, SetOfMonads jarg5_, long jarg6, StringList jarg6_, int jarg7, boolean jarg8, String jarg9, long jarg10, BookcaseHitList jarg10_);
	public final static native boolean harvestFTS_with_version(long jarg1, EmdrosEnv jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, long jarg6, SetOfMonads jarg6_, long jarg7, StringList jarg7_, int jarg8, boolean jarg9, String jarg10, long jarg11, BookcaseHitList jarg11_);
	public final static native boolean harvestFTSNonGoogle(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, SetOfMonads jarg5_, String jarg6, int jarg7, long jarg8, EmdrosFTSStringFilter jarg8_, boolean jarg9, String jarg10, long jarg11, BookcaseHitList jarg11_);
	public final static native boolean harvestFTSNonGoogle_with_version(long jarg1, EmdrosEnv jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, long jarg6, SetOfMonads jarg6_, String jarg7, int jarg8, long jarg9, EmdrosFTSStringFilter jarg9_, boolean jarg10, String jarg11, long jarg12, BookcaseHitList jarg12_);
	public final static native boolean harvestFTSGoogle(long jarg1, EmdrosEnv jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, SetOfMonads jarg5_, String jarg6, int jarg7, long jarg8, EmdrosFTSStringFilter jarg8_, boolean jarg9, String jarg10, long jarg11, BookcaseHitList jarg11_);
	public final static native boolean harvestFTSGoogle_with_version(long jarg1, EmdrosEnv jarg1_, int jarg2, String jarg3, String jarg4, String jarg5, long jarg6, SetOfMonads jarg6_, String jarg7, int jarg8, long jarg9, EmdrosFTSStringFilter jarg9_, boolean jarg10, String jarg11, long jarg12, BookcaseHitList jarg12_);
	/**
	 * harvestFTSTokenize takes a String and a filter pair and returns a bare long handle.
	 */
	public final static native long harvestFTSTokenize(String jarg1, long jarg2, EmdrosFTSStringFilter jarg2_);
	/**
	 * Each _SWIGUpcast takes a derived-type handle and returns the handle to use where its base
	 * type is expected. Pass the returned value rather than the original, since in C++ a base
	 * address may differ from the derived one.
	 */
	public final static native long EMdFDBException_SWIGUpcast(long jarg1);
	public final static native long EMdFDBDBError_SWIGUpcast(long jarg1);
	public final static native long EMdFNULLValueException_SWIGUpcast(long jarg1);
	public final static native long EMdFOutputException_SWIGUpcast(long jarg1);
	public final static native long WrongCharacterSetException_SWIGUpcast(long jarg1);
	public final static native long TableException_SWIGUpcast(long jarg1);
	public final static native long TableRowException_SWIGUpcast(long jarg1);
	public final static native long TableColumnException_SWIGUpcast(long jarg1);
	public final static native long BadMonadsException_SWIGUpcast(long jarg1);
	/**
	 * The database upcasts let a handle from the backend constructors reach methods declared for
	 * the base database type.
	 */
	public final static native long PgEMdFDB_SWIGUpcast(long jarg1);
	public final static native long MySQLEMdFDB_SWIGUpcast(long jarg1);
	public final static native long SQLite3EMdFDB_SWIGUpcast(long jarg1);
	public final static native long MQLResultCallbackOutput_SWIGUpcast(long jarg1);
	public final static native long MQLResult_SWIGUpcast(long jarg1);
	/**
	 * The filter upcasts convert each SF type's handle for use as its base filter.
	 */
	public final static native long SFStripChars_SWIGUpcast(long jarg1);
	public final static native long SFReplaceString_SWIGUpcast(long jarg1);
	public final static native long SFLowerCase_SWIGUpcast(long jarg1);
	public final static native long SFUpperCase_SWIGUpcast(long jarg1);
	public final static native long SFBlockEmpty_SWIGUpcast(long jarg1);
	public final static native long SFStopWords_SWIGUpcast(long jarg1);
}
