// Stand-in for the host editor platform.
package com.intellij.util

class ArrayUtil {
  static Object[] toObjectArray(Collection<?> collection) { collection.toArray() }
}

class IncorrectOperationException extends RuntimeException {}

interface Processor<T> {
  boolean process(T t)
}

interface PairProcessor<A, B> {
  boolean process(A a, B b)
}
