// Stand-in for the native text database engine, which cannot be had: output to a C++ stream.
#include "output.h"

EMdFOutput::EMdFOutput(eCharsets charset, std::ostream* pStream, eOutputKind output_kind, int indent_chars)
    : m_charset(charset), m_pStream(pStream), m_kind(output_kind), m_indent_chars(indent_chars), m_level(0) {}

EMdFOutput::~EMdFOutput() { flush(); }

eOutputKind EMdFOutput::getOutputKind() const { return m_kind; }
bool EMdFOutput::isXML() const { return m_kind == kOKXML; }
bool EMdFOutput::isJSON() const { return m_kind == kOKJSON; }

void EMdFOutput::out(const std::string& s) {
  if (m_pStream) *m_pStream << s;
}

void EMdFOutput::newline() {
  out("\n" + std::string(m_indent_chars > 0 ? m_level * m_indent_chars : 0, ' '));
  flush();
}

void EMdFOutput::flush() {
  if (m_pStream) m_pStream->flush();
}
