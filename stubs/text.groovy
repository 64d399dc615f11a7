// Stand-in for the host editor platform.
package com.intellij.openapi.util.text

class StringUtil {
  static boolean startsWithChar(CharSequence s, char c) { s.length() > 0 && s.charAt(0) == c }
}
