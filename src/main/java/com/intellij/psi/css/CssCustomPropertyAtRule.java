/*
 * An at-rule element whose name is the second whitespace-separated word of its text, so "@property
 * --c" gives "--c".
 */
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssCustomPropertyAtRule extends PsiElement {
  public CssCustomPropertyAtRule(final PsiElement parent, final String text) {
    super(parent, text);
  }

  public String getName() {
    return getText().split("\\s+")[1];
  }
}
