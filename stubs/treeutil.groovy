// Stand-in for the host editor platform.
package com.intellij.psi.util

import com.intellij.psi.PsiElement

class PsiTreeUtil {
  static <T extends PsiElement> Collection<T> findChildrenOfType(PsiElement element, Class<T> type) {
    element.children.collectMany { (type.isInstance(it) ? [it] : []) + findChildrenOfType(it, type) }
  }
}
