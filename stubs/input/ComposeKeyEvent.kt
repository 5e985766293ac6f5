// Stand-in for Compose UI's key event wrapper (FunctionReferenceAdapter's key branch); no app job uses it.
package input

class ComposeKeyEvent(val nativeKeyEvent: android.view.KeyEvent)
