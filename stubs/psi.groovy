// Stand-in for the host editor platform.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange

class PsiElement {
  String text
  final List<PsiElement> children = []
  private final PsiElement myParent

  PsiElement(PsiElement parent, String text) {
    myParent = parent
    this.text = text
    parent?.children?.add(this)
  }

  Project getProject() { containingFile.project }

  PsiFile getContainingFile() { myParent.containingFile }
}

class PsiFile extends PsiElement {
  final Project project

  PsiFile(Project project, String text) {
    super(null, text)
    this.project = project
  }

  PsiFile getContainingFile() { this }
}

interface ResolveResult {
  ResolveResult[] EMPTY_ARRAY = []

  PsiElement getElement()
}

@groovy.transform.TupleConstructor
class PsiElementResolveResult implements ResolveResult {
  final PsiElement element

  static ResolveResult[] createResults(Collection<? extends PsiElement> elements) {
    elements.collect { new PsiElementResolveResult(it) }
  }
}

class PsiPolyVariantReferenceBase<T extends PsiElement> {
  protected final T myElement
  private final TextRange myRange

  PsiPolyVariantReferenceBase(T element, TextRange range = null, boolean soft = false) {
    myElement = element
    myRange = range
  }

  T getElement() { myElement }

  protected TextRange calculateDefaultRangeInElement() { new TextRange(0, myElement.text.length()) }

  TextRange getRangeInElement() { myRange ?: calculateDefaultRangeInElement() }

  String getCanonicalText() { myElement.text[rangeInElement.startOffset..<rangeInElement.endOffset] }

  PsiElement handleElementRename(String name) {
    myElement.text = new StringBuilder(myElement.text).replace(rangeInElement.startOffset, rangeInElement.endOffset, name)
    myElement
  }
}
