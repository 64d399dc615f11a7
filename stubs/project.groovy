// Stand-in for the host editor platform.
package com.intellij.openapi.project

import com.intellij.psi.PsiFile

class Project {
  List<PsiFile> files = []
}
