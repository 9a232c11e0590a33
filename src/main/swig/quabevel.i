/* The binding's SWIG interface. The build runs SWIG on it and compiles the C++ wrapper; the Java
 * that SWIG writes is thrown away, since the committed Java in src/main/java is the binding. */
%module quabevel

%{
#include "defines.h"
#include "exceptions.h"
#include "output.h"
#include "util.h"
#include "monads.h"
#include "lists.h"
#include "table.h"
#include "json.h"
#include "value.h"
#include "emdfdb.h"
#include "sqlite3emdfdb.h"
#include "pgemdfdb.h"
#include "mysqlemdfdb.h"
#include "sheaf.h"
#include "mql.h"
#include "environment.h"
#include "fts.h"
#include "render.h"
#include <iostream>
%}

%include <std_string.i>
%include <typemaps.i>

/* Out-parameters: bool& and long& (monad_m&, id_d_t&) become one-element Java arrays. SWIG's own
 * long &INOUT would write a C++ long (8 bytes here) into a jint element; a temporary keeps it in
 * bounds. */
%typemap(in) long &INOUT (long temp, jint* elems) {
  if (!$input) {
    SWIG_JavaThrowException(jenv, SWIG_JavaNullPointerException, "array null");
    return $null;
  }
  if (jenv->GetArrayLength($input) == 0) {
    SWIG_JavaThrowException(jenv, SWIG_JavaIndexOutOfBoundsException, "Array must contain at least 1 element");
    return $null;
  }
  elems = jenv->GetIntArrayElements($input, 0);
  temp = elems[0];
  $1 = &temp;
}
%typemap(argout) long &INOUT {
  elems$argnum[0] = (jint)temp$argnum;
  jenv->ReleaseIntArrayElements($input, elems$argnum, 0);
}
%apply bool &INOUT { bool & };
%apply long &INOUT { long & };

/* No C++ exception may cross into Java. */
%exception {
  try {
    $action
  } catch (std::exception& e) {
    SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, e.what());
    return $null;
  } catch (...) {
    SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, "unknown native exception");
    return $null;
  }
}

/* EmdrosException derives from std::exception, which is not wrapped. */
%warnfilter(401) EmdrosException;

/* The takeOver methods hand their object to the caller. */
%newobject EmdrosEnv::takeOverResult;
%newobject EmdrosEnv::takeOverSheaf;
%newobject EmdrosEnv::takeOverFlatSheaf;
%newobject EmdrosEnv::takeOverTable;
%newobject EmdrosEnv::takeOverStatement;

%constant std::ostream* KSTDOUT = &std::cout;
%constant std::ostream* KSTDERR = &std::cerr;

/* std::vector<std::string> as StringVector, declared by hand: SWIG 4's std_vector.i makes other
 * names. */
namespace std {
  template <class T> class vector {
   public:
    vector();
    vector(size_t n);
    size_t size() const;
    size_t capacity() const;
    void reserve(size_t n);
    %rename(isEmpty) empty;
    bool empty() const;
    void clear();
    %rename(add) push_back;
    void push_back(const T& x);
    %extend {
      const T& get(int i) throw (std::out_of_range) {
        if (i < 0 || i >= (int)$self->size()) throw std::out_of_range("vector index out of range");
        return (*$self)[i];
      }
      void set(int i, const T& val) throw (std::out_of_range) {
        if (i < 0 || i >= (int)$self->size()) throw std::out_of_range("vector index out of range");
        (*$self)[i] = val;
      }
    }
  };
}
%template(StringVector) std::vector<std::string>;

%include "defines.h"
%include "exceptions.h"
%include "output.h"
%include "util.h"
%include "monads.h"
%include "lists.h"
%template(StringListConstIterator) ListConstIterator<std::string>;
%template(IntegerListConstIterator) ListConstIterator<long>;
%include "table.h"
%include "json.h"
%include "value.h"
%include "emdfdb.h"
%include "sqlite3emdfdb.h"
%include "pgemdfdb.h"
%include "mysqlemdfdb.h"
%include "sheaf.h"
%include "mql.h"
%include "environment.h"
%include "fts.h"
%include "render.h"
