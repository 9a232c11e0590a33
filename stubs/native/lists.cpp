// Stand-in for the native text database engine, which cannot be had: lists of strings and of
// integers.
#include "lists.h"
#include <fstream>
#include "util.h"

StringList::StringList() {}
StringList::StringList(const StringList& other) : m_list(other.m_list) {}
StringList::~StringList() {}
StringListConstIterator StringList::const_iterator() const { return StringListConstIterator(&m_list); }
void StringList::addStringFront(const std::string& which_string) { m_list.push_front(which_string); }
void StringList::addStringBack(const std::string& which_string) { m_list.push_back(which_string); }
bool StringList::isEmpty() const { return m_list.empty(); }
long StringList::getLength() const { return (long)m_list.size(); }
std::vector<std::string> StringList::getAsVector() const { return {m_list.begin(), m_list.end()}; }

IntegerList::IntegerList() {}
IntegerList::IntegerList(const IntegerList& other) : m_list(other.m_list) {}

// Reading stops at the first word that is not an integer; an unreadable file gives an empty list.
IntegerList::IntegerList(const std::string&, const std::string& linuxFilename) {
  std::ifstream in(linuxFilename);
  long n;
  while (in >> n) m_list.push_back(n);
}

IntegerList::~IntegerList() {}
IntegerListConstIterator IntegerList::const_iterator() const { return IntegerListConstIterator(&m_list); }
void IntegerList::addIntegerFront(long integer) { m_list.push_front(integer); }
void IntegerList::addIntegerBack(long integer) { m_list.push_back(integer); }
bool IntegerList::isEmpty() const { return m_list.empty(); }
std::vector<long> IntegerList::getAsVector() const { return {m_list.begin(), m_list.end()}; }

void process_comma_separated_string_list(const std::string& inStr, std::list<std::string>& the_list) {
  for (const std::string& part : split(inStr, ',')) {
    std::string s = trim(part);
    if (!s.empty()) the_list.push_back(s);
  }
}
