package com.intellij.psi.css;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public enum CssSelectorSuffixType {
  ID, CLASS;

  public Icon getIcon() {
    return new ImageIcon(); // a blank placeholder: the art is missing
  }
}
