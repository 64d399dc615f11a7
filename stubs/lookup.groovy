// Stand-in for the host editor platform.
package com.intellij.codeInsight.lookup

import javax.swing.Icon

class LookupElement {
  String lookupString
  Icon icon
}

class LookupElementBuilder extends LookupElement {
  static LookupElementBuilder create(String lookupString) { new LookupElementBuilder(lookupString: lookupString) }

  LookupElementBuilder withIcon(Icon icon) { this.icon = icon; this }
}
