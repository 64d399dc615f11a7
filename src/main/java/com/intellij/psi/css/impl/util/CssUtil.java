/*
 * Gives the scope used for completion and resolving, which covers everything in the element's
 * project.
 */
package com.intellij.psi.css.impl.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.search.GlobalSearchScope;

public final class CssUtil {
  public static GlobalSearchScope getCompletionAndResolvingScopeForElement(final PsiElement element) {
    return GlobalSearchScope.allScope(element.getProject());
  }
}
