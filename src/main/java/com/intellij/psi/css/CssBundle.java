/*
 * Looks up a message by key in the messages.CssBundle resource bundle and fills its MessageFormat
 * placeholders with params.
 */
package com.intellij.psi.css;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class CssBundle {
  public static String message(final String key, final Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle("messages.CssBundle").getString(key), params);
  }
}
