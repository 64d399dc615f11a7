/*
 * Builds completion items for selector names found in HTML.
 */
package com.intellij.psi.css.util;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.CssSelectorSuffixType;

public final class CssCompletionUtil {
  public static LookupElement lookupForSelectorSuffixFromHtml(final String name, final CssSelectorSuffixType type,
      final PsiFile file, final String typeText, final Project project) {
    // The lookup string is the name as given, and the icon comes from the suffix type.
    return LookupElementBuilder.create(name).withIcon(type.getIcon());
  }
}
