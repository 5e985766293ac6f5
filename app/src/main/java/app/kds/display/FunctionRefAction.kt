/*
 * Packs many zero-argument actions into one function-reference type, so a single class can stand
 * for callbacks on view models, focus machinery, the back-press dispatcher and views. Each
 * instance keeps a receiver and an actionId, and invoke casts the receiver to whatever type the
 * chosen branch needs. Ids 0–6 act on KdsViewModel state and coroutines, and id 7 checks and
 * submits a setup token. Id 8 runs a three-pass focus flush, and the remaining ids touch focus or
 * content capture on Android views. The file-level suppression lets the code reach members that
 * would otherwise be hidden from it, such as the focus manager's node sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kds.display

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitSelfAndChildren
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import app.kds.setup.SetupViewModel

// Several no-argument function references share this class; actionId selects the target.
class FunctionRefAction : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Fixed at construction and read only by invoke; any value outside 0–13, negatives included,
     * falls to the final branch.
     */
    @JvmField
    val actionId: Int

    /**
     * Passes the reference metadata straight to FunctionReferenceImpl; the receiver must match the
     * type the chosen branch casts to, or invoke throws ClassCastException.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        actionId: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.actionId = actionId
    }

    /**
     * Builds a zero-arity reference owned by KdsViewModel, with name and signature taken from the
     * companion. For example, actionId 5 yields "dismissRecall" and "dismissRecall()V", while 0–3
     * all yield toggleHistory.
     */
    constructor(viewModel: KdsViewModel, actionId: Int) : super(
        0,
        viewModel,
        KdsViewModel::class.java,
        referencedName(actionId),
        referencedSignature(actionId),
        0
    ) {
        this.actionId = actionId
    }

    /**
     * Most branches yield Unit; branch 12 returns a ContentCaptureSessionCompat, or null.
     */
    override fun invoke(): Any? = when (actionId) {
        0 -> {
            val vm = receiver as KdsViewModel
            // loadHistory runs in the view model's scope, so invoke returns before it completes.
            vm.viewModelScope.launch { vm.loadHistory() }
            Unit
        }
        1 -> {
            val vm = receiver as KdsViewModel
            val prefs = vm.kdsPreferences.preferences
            // Flips the stored flag, which is false when absent: a stored true is written back as
            // false, and the state mirrors the same value.
            val newMuted = !prefs.getBoolean("muted", false)
            prefs.edit().putBoolean("muted", newMuted).apply()
            vm._state.update { it.copy(isMuted = newMuted) }
        }
        // Ids 2 and 3 have the same effect.
        2 -> (receiver as KdsViewModel).toggleHistory()
        3 -> (receiver as KdsViewModel).toggleHistory()
        4 -> {
            val vm = receiver as KdsViewModel
            val order = vm._state.value.recallOrder
            // Without a pending recall order, nothing happens and any existing job keeps running.
            if (order != null) {
                // Cancels the earlier job first, so it does not run alongside the newly launched
                // send.
                vm.recallJob?.cancel()
                vm.viewModelScope.launch { vm.sendRecall(order) }
            }
            Unit
        }
        5 -> {
            val vm = receiver as KdsViewModel
            vm.recallJob?.cancel()
            // Clears the order and resets the countdown in one update, so observers never see one
            // without the other.
            vm._state.update { it.copy(recallOrder = null, recallSecondsLeft = 0) }
        }
        6 -> (receiver as KdsViewModel)._state.update { it.copy(pendingUpdate = null) }
        7 -> {
            val vm = receiver as SetupViewModel
            val state = vm.mutableUiState
            val token = state.value.token
            // The length is checked as stored, with no trimming: a 31-character token sets the
            // error, and a 32-character token is submitted.
            if (token.length < 32) {
                state.value = state.value.copy(error = "El token debe tener al menos 32 caracteres")
            } else {
                // Marks validation as started and clears any old error before the launch, so the
                // UI shows progress while submitToken runs.
                state.value = state.value.copy(isValidating = true, error = null)
                vm.viewModelScope.launch { app.kds.setup.submitToken(vm, token) }
            }
            Unit
        }
        8 -> focusPendingChanges(receiver as FocusInvalidationManager)
        9 -> {
            val owner = receiver as androidx.compose.ui.focus.b_2
            if (owner.f.focusState == FocusStateImpl.Inactive) {
                owner.c.invoke()
            }
            Unit
        }
        10 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
        11 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
        12 -> {
            val view = receiver as View
            val sdkInt = Build.VERSION.SDK_INT
            // Only API 30 and above mark the view for content capture; older versions leave the
            // setting unchanged.
            if (sdkInt >= 30) {
                view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
            }
            var sessionCompat: ContentCaptureSessionCompat? = null
            // On API 28 or lower, or when the view has no session, the branch returns null.
            if (sdkInt >= 29) {
                val session: ContentCaptureSession? = view.contentCaptureSession
                if (session != null) {
                    sessionCompat = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
                }
            }
            sessionCompat
        }
        13 -> {
            val view = receiver as AndroidComposeView
            // Focus is cleared only when the view or one of its descendants holds it.
            if (view.isFocused || view.hasFocus()) {
                view.clearFocus()
            }
            Unit
        }
        else -> (receiver as AndroidComposeView).requestClearInvalidObservations()
    }

    // Collects the focus targets touched by pending property and event changes, refreshes them,
    // then notifies the owner.
    private fun focusPendingChanges(manager: FocusInvalidationManager) {
        // First pass: each attached properties node adds the focus targets in its subtree to the
        // target set; detached nodes are skipped but still cleared.
        val propertiesNodes = manager.focusPropertiesNodes
        val targetNodes = manager.focusTargetNodes
        propertiesNodes.forEach { propertiesNode ->
            if (propertiesNode.node.isAttached) {
                propertiesNode.visitSelfAndChildren(Nodes.FocusTarget) { targetNodes.add(it) }
            }
        }
        propertiesNodes.clear()

        val eventNodes = manager.focusEventNodes
        val updatedTargets = manager.focusTargetsWithInvalidatedFocusEvents
        eventNodes.forEach { eventNode ->
            if (!eventNode.node.isAttached) {
                eventNode.onFocusEvent(FocusStateImpl.Inactive)
            } else {
                var stateNeedsUpdate = true
                var hasSeveralTargets = false
                var focusTarget: FocusTargetNode? = null
                // Notes whether the subtree has more than one target, and skips the direct update
                // when any target is already queued, because the target pass will refresh it.
                eventNode.visitSelfAndChildren(Nodes.FocusTarget) {
                    if (focusTarget != null) {
                        hasSeveralTargets = true
                    }
                    if (targetNodes.contains(it)) {
                        updatedTargets.add(it)
                        stateNeedsUpdate = false
                    }
                    focusTarget = it
                }
                // With exactly one unqueued target, the node gets that target's state. With none
                // it gets Inactive, and with two or more it gets the combined state from
                // getFocusState.
                if (stateNeedsUpdate) {
                    eventNode.onFocusEvent(
                        if (hasSeveralTargets) eventNode.getFocusState()
                        else focusTarget?.focusState ?: FocusStateImpl.Inactive
                    )
                }
            }
        }
        eventNodes.clear()

        // Event nodes are refreshed only when invalidateFocus changed the target's state or the
        // target was queued in the second pass.
        targetNodes.forEach { target ->
            if (target.isAttached) {
                val previousState = target.focusState
                target.invalidateFocus()
                if (previousState != target.focusState || updatedTargets.contains(target)) {
                    target.refreshFocusEventNodes()
                }
            }
        }
        targetNodes.clear()
        updatedTargets.clear()

        // The owner is notified once, after all three sets have been drained.
        manager.invalidateOwnerFocusState.invoke()

        // Any node added to a set during the passes is reported by passing a message naming that
        // set to G0.
        if (propertiesNodes.isNotEmpty()) {
            com.google.crypto.tink.shaded.protobuf.e_2.G0("Unprocessed FocusProperties nodes")
        }
        if (eventNodes.isNotEmpty()) {
            com.google.crypto.tink.shaded.protobuf.e_2.G0("Unprocessed FocusEvent nodes")
        }
        if (targetNodes.isNotEmpty()) {
            com.google.crypto.tink.shaded.protobuf.e_2.G0("Unprocessed FocusTarget nodes")
        }
    }

    private companion object {
        /**
         * Only ids 4–6 have their own names; every other id maps to toggleHistory, and the
         * signature table below follows the same mapping.
         */
        fun referencedName(actionId: Int): String = when (actionId) {
            4 -> "recallOrder"
            5 -> "dismissRecall"
            6 -> "dismissUpdate"
            else -> "toggleHistory"
        }

        fun referencedSignature(actionId: Int): String = when (actionId) {
            4 -> "recallOrder()V"
            5 -> "dismissRecall()V"
            6 -> "dismissUpdate()V"
            else -> "toggleHistory()V"
        }
    }
}
