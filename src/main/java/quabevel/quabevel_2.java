/*
 * Exposes static entry points into the native library for JSON parsing, MQL execution, rendering
 * of objects and XML, string helpers, building full-text string filters and harvesting full-text
 * hits. Each wrapper turns wrapper arguments into raw pointers and enums into int codes, passes
 * strings unchanged, calls one quabevelJNI function and rewraps the result. The class declares no
 * fields, so the methods can be called in any order. The only ordering is the data flow the caller
 * builds, such as parsing a JSONValue or making an EmdrosFTSStringFilter first and then passing it
 * into a render or harvest call.
 */
package quabevel;

/**
 * Every method here passes straight to quabevelJNI. Wrappers built with ownership false do not take
 * over the native object, so Java must not free it. Wrappers built with true do own their result.
 */
public class quabevel_2 implements quabevelConstants {
  /**
   * The hash comes straight from the native side, and mod is forwarded with no Java-side check.
   */
  public static int hash_djb2(String str, int mod) {
    return quabevelJNI.hash_djb2(str, mod);
  }

  /**
   * the_op is turned into its int code by swigValue() before the native call, so a null the_op
   * throws NullPointerException here and never reaches native code.
   */
  public static String getStringFromeComparisonOp(eComparisonOp the_op) {
    return quabevelJNI.getStringFromeComparisonOp(the_op.swigValue());
  }

  /**
   * The native side returns an int code, and swigToEnum maps it back to the Java enum.
   */
  public static eComputedFeatureKind getComputedFeatureKindFromComputedFeatureName(String name) {
    return eComputedFeatureKind.swigToEnum(quabevelJNI.getComputedFeatureKindFromComputedFeatureName(name));
  }

  /**
   * Both JSON readers wrap without ownership and turn a zero pointer into null, so callers must
   * null-check the result before passing it to render_objects, RenderXML or
   * stringFilterFactoryJSONValue.
   */
  public static JSONValue readAndParseJSONFromString(String str, String fileName) {
    long cPtr = quabevelJNI.readAndParseJSONFromString(str, fileName);
    return (cPtr == 0) ? null : new JSONValue(cPtr, false);
  }

  public static JSONValue readAndParseJSONFromFile(String filename, String file_description) {
    long cPtr = quabevelJNI.readAndParseJSONFromFile(filename, file_description);
    return (cPtr == 0) ? null : new JSONValue(cPtr, false);
  }

  /**
   * Object arguments travel twice: as the raw pointer from getCPtr and as the wrapper itself, and
   * handing over the wrapper keeps it reachable for the whole native call. signal_to_break is an
   * array, so the native call receives the caller's own array object rather than a copied boolean.
   */
  public static boolean mqlExecuteFile(MQLExecEnv env, String file_name, boolean[] signal_to_break, boolean profile_result, boolean timing_as_csv, MQLResultCallback mql_result_callback) {
    return quabevelJNI.mqlExecuteFile__SWIG_0(MQLExecEnv.getCPtr(env), env, file_name, signal_to_break, profile_result, timing_as_csv, MQLResultCallback.getCPtr(mql_result_callback), mql_result_callback);
  }

  /**
   * Same call without a result callback; it goes to the _SWIG_1 native entry, which takes no
   * callback pointer at all.
   */
  public static boolean mqlExecuteFile(MQLExecEnv env, String file_name, boolean[] signal_to_break, boolean profile_result, boolean timing_as_csv) {
    return quabevelJNI.mqlExecuteFile__SWIG_1(MQLExecEnv.getCPtr(env), env, file_name, signal_to_break, profile_result, timing_as_csv);
  }

  /**
   * String counterpart of mqlExecuteFile: querystr holds the query text itself instead of a file
   * name.
   */
  public static boolean mqlExecuteString(MQLExecEnv env, String querystr, boolean[] signal_to_break, boolean profile_result, boolean timing_as_csv, MQLResultCallback mql_result_callback) {
    return quabevelJNI.mqlExecuteString__SWIG_0(MQLExecEnv.getCPtr(env), env, querystr, signal_to_break, profile_result, timing_as_csv, MQLResultCallback.getCPtr(mql_result_callback), mql_result_callback);
  }

  /**
   * Callback-free form of the call above, again routed to the _SWIG_1 entry.
   */
  public static boolean mqlExecuteString(MQLExecEnv env, String querystr, boolean[] signal_to_break, boolean profile_result, boolean timing_as_csv) {
    return quabevelJNI.mqlExecuteString__SWIG_1(MQLExecEnv.getCPtr(env), env, querystr, signal_to_break, profile_result, timing_as_csv);
  }

  /**
   * Takes an already parsed JSONValue, and here json_object comes before json_object_name.
   */
  public static String render_objects(EmdrosEnv emdros_env, String render_options, JSONValue json_object, String json_object_name, int max_monads_to_display, int max_features_to_display, boolean[] signal_to_break) {
    return quabevelJNI.render_objects__SWIG_0(EmdrosEnv.getCPtr(emdros_env), emdros_env, render_options, JSONValue.getCPtr(json_object), json_object, json_object_name, max_monads_to_display, max_features_to_display, signal_to_break);
  }

  /**
   * Takes the JSON as text, and the order flips: json_object_name comes before json_object. Both
   * are String, so swapped arguments still compile; callers switching from the other overload must
   * reorder them by hand.
   */
  public static String render_objects(EmdrosEnv emdros_env, String render_options, String json_object_name, String json_object, int max_monads_to_display, int max_features_to_display, boolean[] signal_to_break) {
    return quabevelJNI.render_objects__SWIG_1(EmdrosEnv.getCPtr(emdros_env), emdros_env, render_options, json_object_name, json_object, max_monads_to_display, max_features_to_display, signal_to_break);
  }

  /**
   * Unlike render_objects, no EmdrosEnv is needed; the input is the XML text plus the JSON render
   * settings, with indent as the last argument.
   */
  public static String RenderXML(String xml, JSONValue render_json_object, String json_object_name, boolean[] signal_to_break, String indent) {
    return quabevelJNI.RenderXML(xml, JSONValue.getCPtr(render_json_object), render_json_object, json_object_name, signal_to_break, indent);
  }

  public static String utf8ToEntity(String utf8) {
    return quabevelJNI.utf8ToEntity(utf8);
  }

  /**
   * Unlike most methods here, the_list is passed only as its raw pointer, without the wrapper
   * beside it. The method returns nothing, so any result can only come back through the_list.
   */
  public static void process_comma_separated_string_list(String inStr, SWIGTYPE_p_std__listT_std__string_t the_list) {
    quabevelJNI.process_comma_separated_string_list(inStr, SWIGTYPE_p_std__listT_std__string_t.getCPtr(the_list));
  }

  /**
   * The returned SetOfMonads is wrapped with ownership true and with no zero-pointer check, so a
   * wrapper is always built and Java owns its native object. hit_start, hit_end and P are
   * forwarded unchecked.
   */
  public static SetOfMonads fill_with_largest_proximity(SetOfMonads the_som, int hit_start, int hit_end, int P) {
    return new SetOfMonads(quabevelJNI.fill_with_largest_proximity(SetOfMonads.getCPtr(the_som), the_som, hit_start, hit_end, P), true);
  }

  public static String make_string_feature_comparison(String feature_name, String value) {
    return quabevelJNI.make_string_feature_comparison(feature_name, value);
  }

  /**
   * Every string-filter factory wraps without ownership and maps a zero pointer to null, so check
   * for null before passing the filter to harvestFTSNonGoogle, harvestFTSGoogle or
   * harvestFTSTokenize.
   */
  public static EmdrosFTSStringFilter stringFilterFactory(StringList disallowed_features_by_user) {
    long cPtr = quabevelJNI.stringFilterFactory(StringList.getCPtr(disallowed_features_by_user), disallowed_features_by_user);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  /**
   * Builds the filter from a parsed JSONValue; the overload below calls the _SWIG_1 entry, which
   * omits documentSpecification.
   */
  public static EmdrosFTSStringFilter stringFilterFactoryJSONValue(JSONValue json, boolean[] signal_to_break, String source_string, String documentSpecification) {
    long cPtr = quabevelJNI.stringFilterFactoryJSONValue__SWIG_0(JSONValue.getCPtr(json), json, signal_to_break, source_string, documentSpecification);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  public static EmdrosFTSStringFilter stringFilterFactoryJSONValue(JSONValue json, boolean[] signal_to_break, String source_string) {
    long cPtr = quabevelJNI.stringFilterFactoryJSONValue__SWIG_1(JSONValue.getCPtr(json), json, signal_to_break, source_string);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  /**
   * Builds the filter from JSON text; the shorter overload below drops only unit.
   */
  public static EmdrosFTSStringFilter stringFilterFactoryJSONString(String json_document_string, boolean[] signal_to_break, String documentSpecification, String unit) {
    long cPtr = quabevelJNI.stringFilterFactoryJSONString__SWIG_0(json_document_string, signal_to_break, documentSpecification, unit);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  public static EmdrosFTSStringFilter stringFilterFactoryJSONString(String json_document_string, boolean[] signal_to_break, String documentSpecification) {
    long cPtr = quabevelJNI.stringFilterFactoryJSONString__SWIG_1(json_document_string, signal_to_break, documentSpecification);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  /**
   * Builds the filter from a JSON file name; json_file_type is always required, and only unit can
   * be left out.
   */
  public static EmdrosFTSStringFilter stringFilterFactoryJSONFileName(String filename, boolean[] signal_to_break, String json_file_type, String unit) {
    long cPtr = quabevelJNI.stringFilterFactoryJSONFileName__SWIG_0(filename, signal_to_break, json_file_type, unit);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  public static EmdrosFTSStringFilter stringFilterFactoryJSONFileName(String filename, boolean[] signal_to_break, String json_file_type) {
    long cPtr = quabevelJNI.stringFilterFactoryJSONFileName__SWIG_1(filename, signal_to_break, json_file_type);
    return (cPtr == 0) ? null : new EmdrosFTSStringFilter(cPtr, false);
  }

  /**
   * Takes the disallowed-feature StringList directly, where the NonGoogle and Google variants take
   * a query_string and a ready-built EmdrosFTSStringFilter instead. hit_list is handed over as
   * both pointer and wrapper, so the caller keeps the same BookcaseHitList object, and the boolean
   * is the only value returned.
   */
  public static boolean harvestFTS(EmdrosEnv emdros_env, String search_string, String granularity, String scoping_query, SetOfMonads not_these, StringList disallowed_features_by_user, int practical_limit, boolean show_float_from_sphinx, String hit_monads_mql, BookcaseHitList hit_list) {
    return quabevelJNI.harvestFTS(EmdrosEnv.getCPtr(emdros_env), emdros_env, search_string, granularity, scoping_query, SetOfMonads.getCPtr(not_these), not_these, StringList.getCPtr(disallowed_features_by_user), disallowed_features_by_user, practical_limit, show_float_from_sphinx, hit_monads_mql, BookcaseHitList.getCPtr(hit_list), hit_list);
  }

  /**
   * Identical to harvestFTS except that db_version is inserted right after emdros_env; each
   * _with_version method below follows this same shape.
   */
  public static boolean harvestFTS_with_version(EmdrosEnv emdros_env, int db_version, String search_string, String granularity, String scoping_query, SetOfMonads not_these, StringList disallowed_features_by_user, int practical_limit, boolean show_float_from_sphinx, String hit_monads_mql, BookcaseHitList hit_list) {
    return quabevelJNI.harvestFTS_with_version(EmdrosEnv.getCPtr(emdros_env), emdros_env, db_version, search_string, granularity, scoping_query, SetOfMonads.getCPtr(not_these), not_these, StringList.getCPtr(disallowed_features_by_user), disallowed_features_by_user, practical_limit, show_float_from_sphinx, hit_monads_mql, BookcaseHitList.getCPtr(hit_list), hit_list);
  }

  /**
   * The NonGoogle and Google variants share one parameter list and differ only in the native
   * function they call.
   */
  public static boolean harvestFTSNonGoogle(EmdrosEnv emdros_env, String search_string, String granularity, String scoping_query, SetOfMonads not_these, String query_string, int practical_limit, EmdrosFTSStringFilter fts_string_filter, boolean show_float_from_sphinx, String hit_monads_mql, BookcaseHitList hit_list) {
    return quabevelJNI.harvestFTSNonGoogle(EmdrosEnv.getCPtr(emdros_env), emdros_env, search_string, granularity, scoping_query, SetOfMonads.getCPtr(not_these), not_these, query_string, practical_limit, EmdrosFTSStringFilter.getCPtr(fts_string_filter), fts_string_filter, show_float_from_sphinx, hit_monads_mql, BookcaseHitList.getCPtr(hit_list), hit_list);
  }

  public static boolean harvestFTSNonGoogle_with_version(EmdrosEnv emdros_env, int db_version, String search_string, String granularity, String scoping_query, SetOfMonads not_these, String query_string, int practical_limit, EmdrosFTSStringFilter fts_string_filter, boolean show_float_from_sphinx, String hit_monads_mql, BookcaseHitList hit_list) {
    return quabevelJNI.harvestFTSNonGoogle_with_version(EmdrosEnv.getCPtr(emdros_env), emdros_env, db_version, search_string, granularity, scoping_query, SetOfMonads.getCPtr(not_these), not_these, query_string, practical_limit, EmdrosFTSStringFilter.getCPtr(fts_string_filter), fts_string_filter, show_float_from_sphinx, hit_monads_mql, BookcaseHitList.getCPtr(hit_list), hit_list);
  }

  public static boolean harvestFTSGoogle(EmdrosEnv emdros_env, String search_string, String granularity, String scoping_query, SetOfMonads not_these, String query_string, int practical_limit, EmdrosFTSStringFilter fts_string_filter, boolean show_float_from_sphinx, String hit_monads_mql, BookcaseHitList hit_list) {
    return quabevelJNI.harvestFTSGoogle(EmdrosEnv.getCPtr(emdros_env), emdros_env, search_string, granularity, scoping_query, SetOfMonads.getCPtr(not_these), not_these, query_string, practical_limit, EmdrosFTSStringFilter.getCPtr(fts_string_filter), fts_string_filter, show_float_from_sphinx, hit_monads_mql, BookcaseHitList.getCPtr(hit_list), hit_list);
  }

  public static boolean harvestFTSGoogle_with_version(EmdrosEnv emdros_env, int db_version, String search_string, String granularity, String scoping_query, SetOfMonads not_these, String query_string, int practical_limit, EmdrosFTSStringFilter fts_string_filter, boolean show_float_from_sphinx, String hit_monads_mql, BookcaseHitList hit_list) {
    return quabevelJNI.harvestFTSGoogle_with_version(EmdrosEnv.getCPtr(emdros_env), emdros_env, db_version, search_string, granularity, scoping_query, SetOfMonads.getCPtr(not_these), not_these, query_string, practical_limit, EmdrosFTSStringFilter.getCPtr(fts_string_filter), fts_string_filter, show_float_from_sphinx, hit_monads_mql, BookcaseHitList.getCPtr(hit_list), hit_list);
  }

  /**
   * Like fill_with_largest_proximity, the StringList result is owned by Java and built without a
   * zero-pointer check.
   */
  public static StringList harvestFTSTokenize(String search_string, EmdrosFTSStringFilter fts_string_filter) {
    return new StringList(quabevelJNI.harvestFTSTokenize(search_string, EmdrosFTSStringFilter.getCPtr(fts_string_filter), fts_string_filter), true);
  }

}
