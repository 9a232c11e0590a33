// Stand-in for the native text database engine, which cannot be had: rendering objects and XML
// into documents by a layout of start and end templates.
#ifndef QUABEVEL_RENDER_H
#define QUABEVEL_RENDER_H

#include <string>
#include "environment.h"
#include "json.h"

class RenderObjects {
 public:
  RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, JSONValue* layout_jv, const std::string& final_db_path = "");
  RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, const std::string& layout_json, const std::string& final_db_path);
  // Without a layout: every object type is an element with its features as attributes.
  RenderObjects(EmdrosEnv* pEnv, const std::string& source_db, const std::string& final_db_path);
  virtual ~RenderObjects();
  bool process(int verbosity, int cache_size);
  std::string getDocument();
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

std::string render_objects(EmdrosEnv* pEnv, const std::string& render_options, JSONValue* json_object, const std::string& json_object_name, int max_monads_to_display, int max_features_to_display, bool& signal_to_break);
std::string render_objects(EmdrosEnv* pEnv, const std::string& render_options, const std::string& json_object_name, const std::string& json_object, int max_monads_to_display, int max_features_to_display, bool& signal_to_break);
std::string RenderXML(const std::string& xml, JSONValue* render_json_object, const std::string& json_object_name, bool& signal_to_break, const std::string& indent);
// Every non-ASCII character as &#N;.
std::string utf8ToEntity(const std::string& utf8);

#endif
