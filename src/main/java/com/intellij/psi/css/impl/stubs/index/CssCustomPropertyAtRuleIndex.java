/*
 * Exposes, through one shared Companion instance, a stub index key that files each
 * CssCustomPropertyAtRule under the name its getName returns.
 */
package com.intellij.psi.css.impl.stubs.index;

import com.intellij.psi.css.CssCustomPropertyAtRule;
import com.intellij.psi.stubs.StubIndexKey;

// @property rules by name.
public final class CssCustomPropertyAtRuleIndex {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private final StubIndexKey<String, CssCustomPropertyAtRule> myKey = new StubIndexKey<>(CssCustomPropertyAtRule::getName);

    public StubIndexKey<String, CssCustomPropertyAtRule> getKEY() {
      return myKey;
    }
  }
}
