// Stand-in for the native text database engine, which cannot be had: its exception classes.
#ifndef QUABEVEL_EXCEPTIONS_H
#define QUABEVEL_EXCEPTIONS_H

#include <exception>
#include <string>

class EmdrosException : public std::exception {
 public:
  EmdrosException();
  EmdrosException(const std::string& msg);
  virtual ~EmdrosException();
  const char* what() const noexcept override;
 private:
  std::string m_message;
};

#define QUABEVEL_EXCEPTION(NAME, BASE) \
  class NAME : public BASE { \
   public: \
    NAME(); \
    NAME(const std::string& msg); \
  };

QUABEVEL_EXCEPTION(EMdFDBException, EmdrosException)
QUABEVEL_EXCEPTION(EMdFDBDBError, EMdFDBException)
QUABEVEL_EXCEPTION(EMdFNULLValueException, EmdrosException)
QUABEVEL_EXCEPTION(EMdFOutputException, EmdrosException)
QUABEVEL_EXCEPTION(WrongCharacterSetException, EMdFOutputException)
QUABEVEL_EXCEPTION(TableException, EmdrosException)
QUABEVEL_EXCEPTION(TableRowException, TableException)
QUABEVEL_EXCEPTION(TableColumnException, TableException)
QUABEVEL_EXCEPTION(BadMonadsException, EmdrosException)

#endif
