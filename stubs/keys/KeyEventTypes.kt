// Stand-in for Compose UI's KeyEventType comparison (FunctionReferenceAdapter's key branch); no app job uses it.
package keys

object KeyEventTypes {
    fun isSameType(type: Int, other: Int): Boolean = type == other
}
