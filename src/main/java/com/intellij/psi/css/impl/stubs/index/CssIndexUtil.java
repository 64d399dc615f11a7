/*
 * Walks every file of the scope's project and feeds selector names to processors. Names come
 * either from CSS selector suffixes of one kind or from class and id attributes found by regex in
 * raw file text. Both suffix-based public methods wrap the private processSuffixes walk with a
 * filtering lambda. Each walk stops and returns false as soon as a processor returns false, and
 * otherwise returns true.
 */
package com.intellij.psi.css.impl.stubs.index;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.CssSelectorSuffix;
import com.intellij.psi.css.CssSelectorSuffixType;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.PairProcessor;
import com.intellij.util.Processor;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CssIndexUtil {
  /**
   * Group 1 is the attribute name and group 2 the double-quoted value, which may be empty;
   * single-quoted or unquoted values are not matched.
   */
  private static final Pattern HTML_ATTRIBUTE = Pattern.compile("\\b(class|id)=\"([^\"]*)\"");

  public static boolean processAllSelectorNamesInScope(final CssSelectorSuffixType type, final Project project,
      final GlobalSearchScope scope, final Processor<String> processor) {
    final Set<String> seen = new HashSet<>();
    // A repeated name returns true without reaching the processor, so the walk goes on; suffixes
    // ".a", ".a", ".z" report "a" then "z".
    return processSuffixes(type, scope, (name, suffix) -> !seen.add(name) || processor.process(name));
  }

  // Class names come as ".name", ids as "#name"; an empty attribute gives the bare mark. Each walk stops and returns
  // false once its processor returns false.
  public static boolean processSelectorNamesFromHtmlAttributes(final Project project, final GlobalSearchScope scope,
      final Processor<String> processor) {
    for (final PsiFile file : scope.getProject().getFiles()) {
      final Matcher matcher = HTML_ATTRIBUTE.matcher(file.getText());
      while (matcher.find()) {
        // Trimming before the split keeps surrounding spaces from yielding extra empty tokens, so
        // " b y " gives "b" and "y".
        for (final String name : matcher.group(2).trim().split("\\s+")) {
          if (!processor.process((matcher.group(1).equals("id") ? "#" : ".") + name)) return false;
        }
      }
    }
    return true;
  }

  public static boolean processSelectorSuffixes(final CssSelectorSuffixType type, final String name, final Project project,
      final GlobalSearchScope scope, final PairProcessor<String, CssSelectorSuffix> processor) {
    // Suffixes with another name return true so the walk continues; a match hands the searched
    // name and that suffix to the processor.
    return processSuffixes(type, scope, (suffixName, suffix) -> !name.equals(suffixName) || processor.process(name, suffix));
  }

  private static boolean processSuffixes(final CssSelectorSuffixType type, final GlobalSearchScope scope,
      final PairProcessor<String, CssSelectorSuffix> processor) {
    for (final PsiFile file : scope.getProject().getFiles()) {
      for (final CssSelectorSuffix suffix : PsiTreeUtil.findChildrenOfType(file, CssSelectorSuffix.class)) {
        // Suffixes of the other type are passed over without calling the processor.
        if (suffix.getType() == type && !processor.process(suffix.getName(), suffix)) return false;
      }
    }
    return true;
  }
}
