/*
 * Finds and completes the CSS class or id name that a PSI element refers to, working from the CSS
 * selector index within the element's completion and resolving scope. Subclasses choose id or
 * class through isId and say whether the element's text starts with a mark character, and
 * calculateDefaultRangeInElement then skips that character. getVariants gathers candidate names
 * from CSS selectors and from HTML attribute values. multiResolve returns every selector suffix in
 * scope whose name equals the canonical text.
 */
package com.intellij.psi.css.resolve;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssBundle;
import com.intellij.psi.css.CssSelectorSuffixType;
import com.intellij.psi.css.impl.stubs.index.CssIndexUtil;
import com.intellij.psi.css.impl.util.CssUtil;
import com.intellij.psi.css.reference.CssReference;
import com.intellij.psi.css.util.CssCompletionUtil;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.ArrayUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CssClassOrIdReference extends PsiPolyVariantReferenceBase<PsiElement> implements CssReference {
  public CssClassOrIdReference(final PsiElement element, @Nullable final TextRange range) {
    super(element, range, true);
  }

  @Override
  protected TextRange calculateDefaultRangeInElement() {
    TextRange range = super.calculateDefaultRangeInElement();
    boolean id = isId();
    // An empty range is returned unchanged, so the start offset is never moved past the end.
    if (range.isEmpty()) return range;

    // The && pairs bind before the ||. For an id reference over "#foo" with range 0..4 the range
    // becomes 1..4, so the canonical text is "foo".
    if (id && hasExplicitIdMark() || !id && hasExplicitClassMark()) {
      range = new TextRange(range.getStartOffset() + 1, range.getEndOffset());
    }
    return range;
  }

  /**
   * By default id references expect a leading mark and class references do not, so a class range
   * stays whole unless a subclass overrides hasExplicitClassMark.
   */
  protected boolean hasExplicitIdMark() {
    return true;
  }

  protected boolean hasExplicitClassMark() {
    return false;
  }

  public Object @NotNull [] getVariants() {
    final CssSelectorSuffixType selectorType = isId() ? CssSelectorSuffixType.ID : CssSelectorSuffixType.CLASS;
    final Project project = myElement.getProject();
    final GlobalSearchScope scope = getSearchScope();

    final ArrayList<LookupElement> result = new ArrayList<>();
    // Returning true from the callback keeps the index walk going, so every selector name of the
    // chosen type in scope is added.
    CssIndexUtil.processAllSelectorNamesInScope(selectorType, project, scope, name -> {
      result.add(LookupElementBuilder.create(name).withIcon(selectorType.getIcon()));
      return true;
    });

    CssIndexUtil.processSelectorNamesFromHtmlAttributes(project, scope, name -> {
      // A name of one character, such as a bare ".", holds no name after its mark and is skipped.
      if (name.length() < 2) return true;
      // Only HTML-derived names whose first character fits the reference type are kept, and
      // substring(1) drops that character, so ".nav" becomes "nav" for a class reference.
      if (selectorType == CssSelectorSuffixType.CLASS && StringUtil.startsWithChar(name, '.') ||
          selectorType == CssSelectorSuffixType.ID && StringUtil.startsWithChar(name, '#')) {
        result.add(CssCompletionUtil.lookupForSelectorSuffixFromHtml(name.substring(1), selectorType,
                                                                 getElement().getContainingFile(),
                                                                 null,
                                                                 project));
      }
      return true;
    });


    return ArrayUtil.toObjectArray(result);
  }

  protected GlobalSearchScope getSearchScope() {
    return CssUtil.getCompletionAndResolvingScopeForElement(myElement);
  }

  public abstract boolean isId();

  /**
   * Returning true marks the reference as soft, so a name with no match is not treated as a hard
   * error.
   */
  public boolean isSoft() {
    return true;
  }

  @Override
  @NotNull
  public String getUnresolvedMessagePattern() {
    return CssBundle.message(isId() ? "invalid.css.id.reference" : "invalid.css.class.reference");
  }

  public ResolveResult @NotNull [] multiResolve(final boolean incompleteCode) {
    final Project project = myElement.getProject();
    final String text = getCanonicalText();
    final CssSelectorSuffixType selectorType = isId() ? CssSelectorSuffixType.ID : CssSelectorSuffixType.CLASS;

    final ArrayList<ResolveResult> result = new ArrayList<>();
    // One result is added for each matching selector suffix, so a name defined in several places
    // resolves to several targets, and to an empty array when none is found.
    CssIndexUtil.processSelectorSuffixes(selectorType, text, project, getSearchScope(),
      (name, selectorSuffix) -> result.add(new PsiElementResolveResult(selectorSuffix)));

    return result.toArray(ResolveResult.EMPTY_ARRAY);
  }
}
