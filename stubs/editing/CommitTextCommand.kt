// Stand-in for Compose's text edit command (FunctionReferenceAdapter's key branch); no app job uses it.
package editing

class CommitTextCommand(val text: String, val newCursorPosition: Int)
