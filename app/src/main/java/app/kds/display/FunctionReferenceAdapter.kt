/*
 * Acts as a single callable function reference whose behaviour is picked by the integer kind given
 * at construction. Each branch casts the bound receiver and the single argument to the types it
 * expects. The branches advance a display order on KdsViewModel, normalise a setup token into
 * SetupViewModel state, forward failures, and do property and value lookups. Others register
 * pending focus callbacks, move focus in a direction through the platform FocusFinder, and
 * translate hardware key events into text commits or editing commands. A mismatched kind and
 * receiver fails with ClassCastException, so every construction site must pair them correctly.
 */
package app.kds.display

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent

import editing.CommitTextCommand

import failure.FailureHandler

import focus.FocusDirection
import focus.FocusUtils

import format.PropertyAccessor
import format.StringValueMapper
import format.ValuePredicate

import graphics.RectConversions

import input.ComposeKeyEvent
import input.ComposeUtils

import keys.KeyEventTypes

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import app.kds.model.DisplayOrder

import platform.FocusableView

import runtime.KeyCommandAction

import app.kds.setup.SetupViewModel

import textinput.KeyInputHandler

import textselection.PreparedSelection

/**
 * Bound function reference that dispatches to one of several targets, selected by [kind].
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The result depends on the branch: Unit for the callback-style kinds, a Boolean for the focus
     * and key kinds, or whatever the receiver call returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val order = p1 as DisplayOrder
            (receiver as KdsViewModel).advanceOrderStatus(order)
            Unit
        }
        1 -> {
            val order = p1 as DisplayOrder
            (receiver as KdsViewModel).advanceOrderStatus(order)
            Unit
        }
        2 -> {
            val order = p1 as DisplayOrder
            (receiver as KdsViewModel).advanceOrderStatus(order)
            Unit
        }
        3 -> {
            val text = p1 as String
            val vm = receiver as SetupViewModel
            // Trims the text and keeps only letters and digits, so " ab-12 " becomes "ab12". The
            // error is cleared, so a fresh edit hides the previous message.
            val formatted = text.trim().filter { it.isLetterOrDigit() }
            vm.mutableUiState.value = vm.mutableUiState.value.copy(token = formatted, error = null)
            Unit
        }
        4 -> {
            val msg = p1 as Throwable
            (receiver as FailureHandler).onFailure(msg)
            Unit
        }
        5 -> {
            val view = p1
            val vm = receiver as PropertyAccessor
            vm.invalidate(view)
        }
        6 -> {
            val b = receiver as StringValueMapper
            val serializer = b.field
            val i = (serializer.accessor.invalidate(p1) as Number).toInt()
            // The number is an offset from minValue into values: minValue 1 and i 3 read
            // values[2]. An index out of range yields null, which leads to the exception below.
            val value: String? = b.values.getOrNull(i - serializer.minValue)
            value ?: throw IllegalArgumentException("The value " + i + " of " + serializer.name + " does not have a corresponding string representation")
        }
        7 -> {
            (receiver as PropertyAccessor).property.get(p1)
        }
        8 -> {
            (receiver as ValuePredicate).test(p1)
        }
        9 -> true
        10 -> throw NullPointerException()
        11 -> {
            val accessor = receiver as PropertyAccessor
            accessor.invalidate(p1)
        }
        12 -> {
            val view = p1
            val vm = receiver as PropertyAccessor
            vm.invalidate(view)
        }
        13 -> {
            val callback = p1 as () -> Unit
            val callbacks = (receiver as FocusableView).pendingCallbacks
            // Duplicates are ignored, so a callback is queued at most once.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
            Unit
        }
        14 -> {
            val focusDirection = (p1 as FocusDirection).value
            val fv = receiver as FocusableView
            // Directions 7 and 8 are not searched through the view hierarchy.
            if (FocusDirection.matches(focusDirection, 7) || FocusDirection.matches(focusDirection, 8)) {
                false
            } else {
                // Other directions are converted to an Android View focus constant; a direction
                // with no mapping stops with IllegalStateException.
                val directionInt = FocusUtils.toAndroidDirection(focusDirection) ?: error("Invalid focus direction")
                val direction = directionInt
                val rect = fv.currentFocusRect()?.let { RectConversions.toAndroidRect(it) }
                // With no current focus rectangle, the search starts from the view that holds
                // focus; otherwise it starts from the rectangle, so the move follows the on-screen
                // position.
                val found = if (rect == null) {
                    FocusFinder.getInstance().findNextFocus(fv, fv.findFocus(), direction)
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(fv, rect, direction)
                }
                // Returns false when no candidate view exists in that direction.
                if (found != null) FocusUtils.requestFocus(found, direction, rect) else false
            }
        }
        else -> {
            val event = (p1 as ComposeKeyEvent).nativeKeyEvent
            val c = receiver as KeyInputHandler
            // Only a key-down that produces a non-control character becomes text to commit;
            // control characters and other actions yield null.
            val textCharSequence =
                if (
                    event.action == KeyEvent.ACTION_DOWN &&
                    !Character.isISOControl(event.unicodeChar)
                ) {
                    val pendingHighSurrogate = c.deadKeyCombiner
                    val s =
                        run {
                            var codePoint = event.getUnicodeChar()
                            // The high bit marks a dead key that is combined with the next character.
                            if ((codePoint and 0x80000000.toInt()) != 0) {
                                // Stores the accent with the marker bit cleared and commits
                                // nothing for this key.
                                pendingHighSurrogate.pendingDeadChar = codePoint and Int.MAX_VALUE
                                null
                            } else {
                                if (pendingHighSurrogate.pendingDeadChar != null) {
                                    // getDeadChar returns 0 when the accent and this character do
                                    // not combine, and the code then falls back to the plain
                                    // character, dropping the accent.
                                    val deadChar = KeyCharacterMap.getDeadChar(pendingHighSurrogate.pendingDeadChar!!, codePoint)
                                    pendingHighSurrogate.pendingDeadChar = null
                                    codePoint = deadChar
                                    if (codePoint == 0) {
                                        codePoint = event.getUnicodeChar()
                                    }
                                }
                                // appendCodePoint writes a surrogate pair for characters outside
                                // the Basic Multilingual Plane.
                                StringBuilder().appendCodePoint(codePoint).toString()
                            }
                        }
                    if (s != null) CommitTextCommand(s, 1) else null
                } else {
                    null
                }
            val pendingKeyEvent = c.selectionState
            val softKeyboardEvent = c.editable
            // Whether the key event was consumed
            val keyEventProcessed =
                if (textCharSequence != null) {
                    // Text is committed only when the field is editable, and the cached position
                    // is cleared after the commit.
                    if (softKeyboardEvent) {
                        c.applyCommands(
                            com.google.crypto.tink.shaded.protobuf.g_2.B(textCharSequence),
                        )
                        pendingKeyEvent.cachedPosition = null
                        true
                    } else {
                        false
                    }
                } else if (KeyEventTypes.isSameType(ComposeUtils.keyEventType(event), 2)) {
                    val extractKeyCommand = c.keyMapping.map(event)
                    if (extractKeyCommand != 0) {
                        // Commands that change the text run only when the field is editable.
                        val editsText = when (extractKeyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // For example, code 5 runs on a read-only field, while code 20 there
                        // returns false.
                        if (!editsText || softKeyboardEvent) {
                            // Starts as consumed; the action holds this reference, and its final
                            // value is what this branch returns.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val action = KeyCommandAction(extractKeyCommand, c, consumed)
                            val layoutResult = c.textState.layoutResult()
                            val inputState = c.value
                            val offsetMapping = c.offsetMapping
                            // The action edits this prepared copy, which is then compared with the
                            // original state below.
                            val preparedSelection = PreparedSelection(inputState, offsetMapping, layoutResult, pendingKeyEvent)
                            action.invoke(preparedSelection)
                            // If the selection or text changed, report the new value.
                            if (
                                preparedSelection.selection != inputState.selection ||
                                preparedSelection.annotatedString != inputState.annotatedString
                            ) {
                                c.onValueChange.invoke(
                                    inputState.copy(
                                        annotatedString = preparedSelection.annotatedString,
                                        selection = preparedSelection.selection,
                                    ),
                                )
                            }
                            val undoState = c.undoState
                            if (undoState != null) {
                                // Set after every command that runs, whether or not the value
                                // changed.
                                undoState.forceSnapshot = true
                            }
                            consumed.element
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            keyEventProcessed
        }
    }
}
