// Stand-in for the native text database engine, which cannot be had: its exception classes.
#include "exceptions.h"

EmdrosException::EmdrosException() : m_message("EmdrosException") {}
EmdrosException::EmdrosException(const std::string& msg) : m_message(msg) {}
EmdrosException::~EmdrosException() {}
const char* EmdrosException::what() const noexcept { return m_message.c_str(); }

// A subclass without a message says its own name.
#define QUABEVEL_EXCEPTION_BODY(NAME, BASE) \
  NAME::NAME() : BASE(#NAME) {} \
  NAME::NAME(const std::string& msg) : BASE(msg) {}

QUABEVEL_EXCEPTION_BODY(EMdFDBException, EmdrosException)
QUABEVEL_EXCEPTION_BODY(EMdFDBDBError, EMdFDBException)
QUABEVEL_EXCEPTION_BODY(EMdFNULLValueException, EmdrosException)
QUABEVEL_EXCEPTION_BODY(EMdFOutputException, EmdrosException)
QUABEVEL_EXCEPTION_BODY(WrongCharacterSetException, EMdFOutputException)
QUABEVEL_EXCEPTION_BODY(TableException, EmdrosException)
QUABEVEL_EXCEPTION_BODY(TableRowException, TableException)
QUABEVEL_EXCEPTION_BODY(TableColumnException, TableException)
QUABEVEL_EXCEPTION_BODY(BadMonadsException, EmdrosException)
