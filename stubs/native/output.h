// Stand-in for the native text database engine, which cannot be had: output to a C++ stream
// as console text, XML or JSON.
#ifndef QUABEVEL_OUTPUT_H
#define QUABEVEL_OUTPUT_H

#include <ostream>
#include <string>

enum eCharsets {
  kCSASCII, kCSISO_8859_1, kCSISO_8859_8, kCSUTF8, kCSISO_8859_2, kCSISO_8859_3, kCSISO_8859_4,
  kCSISO_8859_5, kCSISO_8859_6, kCSISO_8859_7, kCSISO_8859_9, kCSISO_8859_10, kCSISO_8859_13,
  kCSISO_8859_14, kCSISO_8859_15, kCSISO_8859_16
};

enum eOutputKind { kOKConsole, kOKXML, kOKJSON };

class EMdFOutput {
 public:
  // indent_chars: the spaces each level of nesting adds after a newline.
  EMdFOutput(eCharsets charset, std::ostream* pStream, eOutputKind output_kind, int indent_chars = 3);
  virtual ~EMdFOutput();
  eOutputKind getOutputKind() const;
  // Ends the line and indents the next one to the current level.
  void newline();
  bool isXML() const;
  bool isJSON() const;
#ifndef SWIG
  eCharsets getCharset() const { return m_charset; }
  void out(const std::string& s);
  void increaseIndentLevel() { ++m_level; }
  void decreaseIndentLevel() { if (m_level > 0) --m_level; }
  void flush();
 private:
  eCharsets m_charset;
  std::ostream* m_pStream;
  eOutputKind m_kind;
  int m_indent_chars;
  int m_level;
#endif
};

#endif
