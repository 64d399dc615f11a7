/*
 * Sets up one project holding a style sheet and an HTML-like page, plus a fragment file kept out
 * of the project's file list. Against these it checks completion, resolving, unresolved messages
 * and renaming for class, id and custom property references. Each test builds fresh references on
 * elements placed in the page or sheet.
 */
package com.intellij.psi.css.resolve;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.css.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CssReferenceTest {
  private final Project myProject = new Project();
  private final PsiFile mySheet = new PsiFile(myProject, "");
  private final PsiFile myPage = new PsiFile(myProject, "<p class=\"b y\" id=\"\"><i class=\"\" id=\"h2\">");
  private final PsiFile myFragment = new PsiFile(myProject, "");

  {
    // The doubled ".a" lets resolving expect two results while completion lists "a" once.
    for (final String suffix : new String[]{".a", ".a", ".z", "#h"}) new CssSelectorSuffix(mySheet, suffix);
    new CssCustomPropertyAtRule(mySheet, "@property --c");
    new CssDeclaration(mySheet, "--c: red");
    new CssDeclaration(myFragment, "--f: 1");
    new CssCustomPropertyAtRule(myFragment, "@property --f");
    // myFragment is left out of the list, so project-wide walks never see its "--f".
    myProject.getFiles().addAll(List.of(mySheet, myPage));
  }

  private CssClassOrIdReference reference(final String text, final boolean id) {
    // The anonymous subclass fixes isId whatever the text says, and every such element sits in
    // myPage.
    return new CssClassOrIdReference(new PsiElement(myPage, text), null) {
      public boolean isId() {
        return id;
      }
    };
  }

  /**
   * Lookup items map to their lookup string, and anything else is cast to ResolveResult and mapped
   * to its element's text.
   */
  private static List<String> texts(final Object[] items) {
    return Arrays.stream(items).map(item -> item instanceof LookupElement lookup
      ? lookup.getLookupString() : ((ResolveResult)item).getElement().getText()).toList();
  }

  @Test
  public void completion() {
    // Sheet classes come first with "a" once, then page classes "b" and "y"; the empty class
    // attribute adds no entry.
    assertEquals(List.of("a", "z", "b", "y"), texts(reference("x", false).getVariants()));
    // "h" comes from the sheet and "h2" from the page, while the empty id attribute adds nothing.
    assertEquals(List.of("h", "h2"), texts(reference("#x", true).getVariants()));
  }

  @Test
  public void classAndIdResolve() {
    assertEquals(List.of(".a", ".a"), texts(reference("a", false).multiResolve(false)));
    assertEquals(List.of("#h"), texts(reference("#h", true).multiResolve(false)));
    // The class suffix ".a" never matches an id reference, so nothing resolves.
    assertEquals(List.of(), texts(reference("#a", true).multiResolve(false)));
  }

  @Test
  public void unresolvedMessage() {
    // The pattern is returned with {0} still unfilled.
    assertEquals("No selector declares the id {0}", reference("#x", true).getUnresolvedMessagePattern());
    assertEquals("No selector declares the class {0}", reference("x", false).getUnresolvedMessagePattern());
  }

  @Test
  public void customPropertyResolve() {
    assertEquals(List.of("--c: red", "@property --c"), texts(new CssCustomPropertyReference(new PsiElement(mySheet, "--c")).multiResolve(false)));
    // Resolving inside the fragment finds its own declaration and at-rule, even though the
    // fragment is outside the project list.
    assertEquals(List.of("--f: 1", "@property --f"), texts(CssCustomPropertyReference.multiResolve(myFragment, "--f")));
    // The fragment also reaches "--c" through the sheet in the project.
    assertEquals(List.of("--c: red", "@property --c"), texts(CssCustomPropertyReference.multiResolve(myFragment, "--c")));
    // The sheet cannot reach "--f", because only the excluded fragment declares it.
    assertEquals(List.of(), texts(CssCustomPropertyReference.multiResolve(mySheet, "--f")));
  }

  @Test
  public void customPropertyRename() {
    assertEquals("--d", new CssCustomPropertyReference(new PsiElement(mySheet, "--c")).handleElementRename("d").getText());
    // A new name given with or without dashes is expected to become "--d".
    assertEquals("--d", new CssCustomPropertyReference(new PsiElement(mySheet, "--c")).handleElementRename("--d").getText());
  }
}
