/*
 * Lets a reference supply a message pattern for when it does not resolve.
 */
package com.intellij.psi.css.reference;

import org.jetbrains.annotations.NotNull;

public interface CssReference {
  @NotNull
  String getUnresolvedMessagePattern();
}
