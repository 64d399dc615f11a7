/*
 * A selector suffix element whose first character sets both kind and name: "#" means ID and
 * anything else CLASS.
 */
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public class CssSelectorSuffix extends PsiElement {
  public CssSelectorSuffix(final PsiElement parent, final String text) {
    super(parent, text);
  }

  public CssSelectorSuffixType getType() {
    return getText().startsWith("#") ? CssSelectorSuffixType.ID : CssSelectorSuffixType.CLASS;
  }

  public String getName() {
    // Drops that mark, so "#h" gives "h" and ".a" gives "a".
    return getText().substring(1);
  }
}
