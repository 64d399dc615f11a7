// Stand-in for the host editor platform.
package com.intellij.psi.stubs

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.util.PsiTreeUtil
import java.util.function.Function

@groovy.transform.TupleConstructor
class StubIndexKey<K, P extends PsiElement> {
  final Function<P, K> keyOf
}

class StubIndex {
  static <K, P extends PsiElement> Collection<P> getElements(StubIndexKey<K, P> key, K name, Project project,
      GlobalSearchScope scope, Class<P> type) {
    scope.project.files.collectMany { PsiTreeUtil.findChildrenOfType(it, type) }.findAll { key.keyOf.apply(it) == name }
  }
}
