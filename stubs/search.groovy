// Stand-in for the host editor platform.
package com.intellij.psi.search

import com.intellij.openapi.project.Project

class GlobalSearchScope {
  Project project

  static GlobalSearchScope allScope(Project project) { new GlobalSearchScope(project: project) }
}
