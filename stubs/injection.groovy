// Stand-in for the host editor platform: a file that its project does not hold is an injected fragment.
package com.intellij.lang.injection

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

class InjectedLanguageManager {
  Project project

  static InjectedLanguageManager getInstance(Project project) { new InjectedLanguageManager(project: project) }

  boolean isInjectedFragment(PsiFile file) { !(file in project.files) }
}
