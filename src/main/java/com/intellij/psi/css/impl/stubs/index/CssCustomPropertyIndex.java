/*
 * Holds a stub index key that files declarations by property name.
 */
package com.intellij.psi.css.impl.stubs.index;

import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.stubs.StubIndexKey;

// Custom property declarations by property name.
public final class CssCustomPropertyIndex {
  /**
   * Non-custom declarations get a null key; custom ones keep their dashes, so "--c: red" gives
   * "--c".
   */
  public static final StubIndexKey<String, CssDeclaration> KEY =
    new StubIndexKey<>(declaration -> declaration.isCustomProperty() ? declaration.getPropertyName() : null);
}
