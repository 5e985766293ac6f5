@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for Compose UI's focus owner lambda holder (FunctionRefAction 9); no app job uses it.
package androidx.compose.ui.focus

internal class b_2(val f: FocusTargetNode, val c: () -> Unit)
