/*
 * A declaration element whose property name is the trimmed text before its first colon, so "--c:
 * red" gives "--c".
 */
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssDeclaration extends PsiElement {
  public CssDeclaration(final PsiElement parent, final String text) {
    super(parent, text);
  }

  public String getPropertyName() {
    return getText().split(":")[0].trim();
  }

  /**
   * Only names starting with two dashes count.
   */
  public boolean isCustomProperty() {
    return getPropertyName().startsWith("--");
  }
}
