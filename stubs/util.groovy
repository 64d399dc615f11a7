// Stand-in for the host editor platform.
package com.intellij.openapi.util

@groovy.transform.TupleConstructor
class TextRange {
  final int startOffset, endOffset

  boolean isEmpty() { startOffset == endOffset }
}
