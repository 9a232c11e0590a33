// Stand-in for the native text database engine, which cannot be had: lists of strings and of
// integers, with their iterators.
#ifndef QUABEVEL_LISTS_H
#define QUABEVEL_LISTS_H

#include <list>
#include <string>
#include <vector>

// next() gives the current element and moves on; previous() moves back and gives that element;
// current() does not move. Past either end they give an empty string or 0.
template <class T>
class ListConstIterator {
 public:
  ListConstIterator() : m_pList(0) {}
  ListConstIterator(const ListConstIterator& other) = default;
  bool hasNext() const { return m_pList && m_it != m_pList->end(); }
  T next() { if (!hasNext()) return T(); return *m_it++; }
  T previous() { if (!m_pList || m_it == m_pList->begin()) return T(); return *--m_it; }
  T current() const { return hasNext() ? *m_it : T(); }
#ifndef SWIG
  ListConstIterator(const std::list<T>* pList) : m_pList(pList), m_it(pList->begin()) {}
 private:
  const std::list<T>* m_pList;
  typename std::list<T>::const_iterator m_it;
#endif
};

typedef ListConstIterator<std::string> StringListConstIterator;
typedef ListConstIterator<long> IntegerListConstIterator;

class StringList {
 public:
  StringList();
  StringList(const StringList& other);
  StringListConstIterator const_iterator() const;
  virtual ~StringList();
  void addStringFront(const std::string& which_string);
  void addStringBack(const std::string& which_string);
  bool isEmpty() const;
  long getLength() const;
  std::vector<std::string> getAsVector() const;
#ifndef SWIG
  StringList(const std::list<std::string>& l) : m_list(l) {}
  const std::list<std::string>& items() const { return m_list; }
 private:
  std::list<std::string> m_list;
#endif
};

class IntegerList {
 public:
  IntegerList();
  IntegerList(const IntegerList& other);
  // Reads the whitespace-separated integers of the file named for this platform (linuxFilename).
  IntegerList(const std::string& windowsFilename, const std::string& linuxFilename);
  IntegerListConstIterator const_iterator() const;
  virtual ~IntegerList();
  void addIntegerFront(long integer);
  void addIntegerBack(long integer);
  bool isEmpty() const;
  std::vector<long> getAsVector() const;
#ifndef SWIG
  const std::list<long>& items() const { return m_list; }
 private:
  std::list<long> m_list;
#endif
};

// Adds the trimmed, non-empty parts of the comma-separated inStr to the_list.
void process_comma_separated_string_list(const std::string& inStr, std::list<std::string>& the_list);

#endif
