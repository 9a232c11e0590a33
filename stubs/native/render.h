// Stand-in for the native text database engine, which cannot be had: rendering objects and XML
// into documents by a layout of start and end templates.
// A layout is a JSON object mapping object type names (or, for RenderXML, tags) to
// {"start": "...", "end": "..."} (a missing one is ""); {{name}} in a template is the value of
// that feature (or attribute), enumeration values by label, put in as they are.
// A document: for each monad in order, the start templates of the objects starting there (longer
// before shorter, then by id_d), then the end templates of the objects ending there (in the
// reverse order); nothing else. An object with gaps starts at its first monad and ends at its last.
#ifndef QUABEVEL_RENDER_H
#define QUABEVEL_RENDER_H

#include <string>
#include "environment.h"
#include "json.h"

class RenderObjects {
 public:
  RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, JSONValue* layout_jv, const std::string& final_db_path = "");
  RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, const std::string& layout_json, const std::string& final_db_path);
  // A null layout_jv, like the next form, renders without a layout; bad layout_json text is
  // reported by process.
  // Without a layout: every object type is an element <type feature="value" ...> ... </type>,
  // features in their order, values XML-escaped.
  RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, const std::string& final_db_path);
  virtual ~RenderObjects();
  // Opens source_db on the environment's handle and renders it; then the environment's previous
  // database, if it had one, is opened again (without one, source_db stays open). A non-empty
  // final_db_path gets the document as a file. False with getError() on bad layout JSON, an
  // unknown object type or feature, a database that does not open or a file not written.
  // verbosity and cache_size are unused.
  bool process(int verbosity, int cache_size);
  // "" until process succeeds.
  std::string getDocument();
  // Forgets the document and the error.
  void clean();
  std::string getError();
#ifndef SWIG
 private:
  EmdrosEnv* m_pEnv;
  std::string m_source_db, m_final_db_path;
  JSONValue* m_pLayout;  // owned copy; 0 without a layout
  std::string m_layout_error;
  std::string m_document;
  std::string m_error;
#endif
};

// The environment's current database rendered as RenderObjects does, with the layout under key
// json_object_name of json_object (a null json_object, or "" as JSON text: without a layout);
// only the objects within the first max_monads_to_display monads (those reaching past them end at
// the last of them) and, without a layout, the first max_features_to_display features an object;
// a limit <= 0 is no limit. render_options is unused. "" on any error, and when signal_to_break
// is true on entry. The text form takes the name before the JSON text, as the Java passes them.
std::string render_objects(EmdrosEnv* pEnv, const std::string& render_options, JSONValue* json_object, const std::string& json_object_name, int max_monads_to_display, int max_features_to_display, bool& signal_to_break);
std::string render_objects(EmdrosEnv* pEnv, const std::string& render_options, const std::string& json_object_name, const std::string& json_object, int max_monads_to_display, int max_features_to_display, bool& signal_to_break);
// xml (elements, attributes in either quotes, text, the five named entities, self-closing tags,
// <?...?> skipped) with each element whose tag the layout under json_object_name names written
// as its start and end templates ({{attribute}}: its value, "" when absent), other elements as
// they are; one line per tag, template or text (trimmed, blank text dropped), each indented by
// indent per level of nesting and ended by "\n". The output is XML: text and attribute values are
// written escaped, in templates too. "" for unreadable XML (unbalanced tags, other entities, ...),
// no layout under that name, or signal_to_break true on entry.
std::string RenderXML(const std::string& xml, JSONValue* render_json_object, const std::string& json_object_name, bool& signal_to_break, const std::string& indent);
// Every non-ASCII character (from UTF-8) as &#N;, N decimal; a byte that starts no whole
// sequence is taken as the character of its value.
std::string utf8ToEntity(const std::string& utf8);

#endif
