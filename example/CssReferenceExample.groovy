// The host's part: a project with a style sheet and an HTML page, and a reference for each name given.
import com.intellij.openapi.project.Project
import com.intellij.psi.*
import com.intellij.psi.css.*
import com.intellij.psi.css.resolve.*

def project = new Project()
def sheet = new PsiFile(project, '')
['.button', '.button', '#header'].each { new CssSelectorSuffix(sheet, it) }
new CssDeclaration(sheet, '--accent: teal')
new CssCustomPropertyAtRule(sheet, '@property --accent')
def page = new PsiFile(project, '<div id="header" class="button wide"><p id="">Hello</p></div>')
project.files.addAll([sheet, page])

for (String name : args) {
  if (name.startsWith('--')) {
    def reference = new CssCustomPropertyReference(new PsiElement(sheet, name))
    println "$name resolves to: ${reference.multiResolve(false)*.element*.text ?: 'nothing'}"
    println "  renamed to new-${name.substring(2)}: ${reference.handleElementRename('new-' + name.substring(2)).text}"
  } else {
    def id = name.startsWith('#')
    def reference = new CssClassOrIdReference(new PsiElement(page, name), null) { boolean isId() { id } }
    def targets = reference.multiResolve(false)*.element*.text
    println "$name completes to: ${reference.variants*.lookupString}"
    println "  " + (targets ? "resolves to: $targets" : reference.unresolvedMessagePattern.replace('{0}', reference.canonicalText))
  }
}
