/*
 * Resolves a CSS custom property name, such as "--main", to the declarations and custom-property
 * at-rules recorded under that exact name in two stub indexes, limited to the element's completion
 * and resolving scope. The static multiResolve holds all the lookup logic, so callers can resolve
 * a name without building a reference. When the element sits in an injected fragment, the
 * fragment's own tree is also walked for matches. Renaming keeps the "--" prefix on the new name.
 */
package com.intellij.psi.css.resolve;

import com.intellij.lang.injection.InjectedLanguageManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssCustomPropertyAtRule;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.impl.stubs.index.CssCustomPropertyAtRuleIndex;
import com.intellij.psi.css.impl.stubs.index.CssCustomPropertyIndex;
import com.intellij.psi.css.impl.util.CssUtil;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class CssCustomPropertyReference extends PsiPolyVariantReferenceBase<PsiElement> {

  public CssCustomPropertyReference(final @NotNull PsiElement element) {
    super(element);
  }

  public ResolveResult @NotNull [] multiResolve(final boolean incompleteCode) {
    return multiResolve(getElement(), getCanonicalText());
  }

  @Override
  public PsiElement handleElementRename(@NotNull String newElementName) throws IncorrectOperationException {
    // A new name without the prefix gets it added, so "accent" becomes "--accent", while
    // "--accent" is passed through unchanged.
    return super.handleElementRename(newElementName.startsWith("--") ? newElementName : "--" + newElementName);
  }

  public static ResolveResult @NotNull [] multiResolve(@NotNull PsiElement element, @NotNull String propertyName) {
    final GlobalSearchScope scope = CssUtil.getCompletionAndResolvingScopeForElement(element);
    final Project project = element.getProject();


    // The index is queried with the full name, prefix included, and only exact keys match.
    final ResolveResult[] customPropertyResult = PsiElementResolveResult.createResults(
      StubIndex.getElements(CssCustomPropertyIndex.KEY, propertyName, project, scope, CssDeclaration.class));
    final ResolveResult[] customPropertyAtRuleResult = PsiElementResolveResult.createResults(
      StubIndex.getElements(CssCustomPropertyAtRuleIndex.Companion.getKEY(), propertyName, project, scope, CssCustomPropertyAtRule.class));

    // Declaration results come first, followed by at-rule results, and that order is kept in the
    // returned array.
    ArrayList<ResolveResult> resultList = new ArrayList<>(Arrays.asList(customPropertyResult));
    resultList.addAll(Arrays.asList(customPropertyAtRuleResult));

    final PsiFile containingFile = element.getContainingFile();
    if (InjectedLanguageManager.getInstance(project).isInjectedFragment(containingFile)) {
      //injected fragment: search its own declarations and at-rules as well
      for (CssDeclaration declaration : PsiTreeUtil.findChildrenOfType(containingFile, CssDeclaration.class)) {
        // Only declarations that are custom properties and whose property name equals the
        // requested name by case-sensitive comparison are added.
        if (declaration.isCustomProperty() && propertyName.equals(declaration.getPropertyName())) {
          resultList.add(new PsiElementResolveResult(declaration));
        }
      }
      for (CssCustomPropertyAtRule atRule : PsiTreeUtil.findChildrenOfType(containingFile, CssCustomPropertyAtRule.class)) {
        // At-rules are matched on getName with the same exact comparison.
        if (propertyName.equals(atRule.getName())) {
          resultList.add(new PsiElementResolveResult(atRule));
        }
      }
    }
    // An empty array is returned when neither the indexes nor the fragment walk found a match.
    return resultList.toArray(ResolveResult.EMPTY_ARRAY);
  }
}
