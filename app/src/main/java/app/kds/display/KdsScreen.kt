/*
 * Composes the kitchen board from KdsViewModel state: toolbar, status strip, optional recall
 * banner and history list, three status columns, and the update and PIN dialogs. Kiosk mode lives
 * in local state. startLock starts lock task mode and sets locked, and unlock stops it and clears
 * locked. The toolbar's kiosk and title callbacks share the counter, PIN text, error and dialog
 * states with the PIN dialog. The view model is provided through LocalKdsViewModel for the nested
 * order views.
 */
package app.kds.display

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.settings.ui.ClearFieldsAction
import app.settings.ui.ResetOrDelegateAction
import app.settings.ui.RetryCounterAction
import app.settings.ui.ContentLambdaHolder
import app.settings.ui.PinCancelButtonContent
import app.settings.ui.PinConfirmButtonContent
import components.LocalKdsViewModel
import components.OrderActionViews
import common.LabelViews
import material.action
import material.color
import material.slot
import model.OrderState
import theme.AppColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only a cast: the holder is seen as a typed MutableState, so a stored value of another type fails
 * where it is read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> F.g0_2.typed() = this as androidx.compose.runtime.MutableState<T>

/** The order board: toolbar, status line, three columns, recall banner, history, and its dialogs. */
@Composable
fun KdsScreen(viewModel: KdsViewModel, activity: Activity?) {
    // collectAsState recomposes the screen on every state emission, including the five-second
    // clock ticks.
    val state by viewModel.state.collectAsState()
    // remember keeps these holders across recompositions; they start unlocked, at count 0, with
    // empty PIN text, no error and no dialog.
    val locked = remember { F.g0_2(mutableStateOf<Any?>(false)) }
    val counter = remember { F.l0_2(mutableIntStateOf(0)) }
    val pinText = remember { F.g0_2(mutableStateOf<Any?>("")) }
    val pinError = remember { F.g0_2(mutableStateOf<Any?>(false)) }
    val pinDialog = remember { F.g0_2(mutableStateOf<Any?>(false)) }
    // The state holds Any?, so only an exact true counts as locked.
    val isLocked = locked.value == true
    // With a null activity only the flag changes and no lock task starts; unlock behaves the same
    // way.
    val startLock = action {
        activity?.startLockTask()
        locked.value = true
    }
    val unlock = action {
        activity?.stopLockTask()
        locked.value = false
    }
    CompositionLocalProvider(LocalKdsViewModel provides viewModel) {
        Column(Modifier.fillMaxSize().background(color(AppColors.background))) {
            // The clock text formats currentTimeMillis as HH:mm, such as 14:05. Refresh launches
            // LoadOrders in the view model's scope, so the load is not tied to this composition.
            G2.H_2.f(
                state.tenantName, state.isMuted, AppColors.toolbarContent,
                SimpleDateFormat("HH:mm", Locale.ROOT).format(Date(state.currentTimeMillis)), isLocked,
                action { viewModel.viewModelScope.launch { LoadOrders(viewModel).run() } }, action { FunctionRefAction(viewModel, 2).invoke() },
                action { FunctionRefAction(viewModel, 1).invoke() },
                ResetOrDelegateAction(isLocked, startLock, counter, pinText, pinError, pinDialog),
                RetryCounterAction(isLocked, counter, pinText, pinError, pinDialog),
                R.o_2(Modifier), currentComposer, 0, 0,
            )
            // The status strip shares the toolbar colour; the connection mark's weight takes the
            // free width, leaving the summary at the right end.
            Row(Modifier.fillMaxWidth().background(color(AppColors.toolbar)).padding(horizontal = 12.dp, vertical = 4.dp)) {
                a.a_2.a(state.isConnected, R.o_2(Modifier.weight(1f)), currentComposer, 0)
                B2.a_2.d(state.deliveredToday, state.averageOrderTimeMinutes, R.o_2(Modifier), currentComposer, 0)
            }
            // The recall banner is shown only while the state holds a recall order, together with
            // its remaining seconds.
            state.recallOrder?.let { order ->
                OrderActionViews.orderActions(
                    order, state.recallSecondsLeft, action { FunctionRefAction(viewModel, 4).invoke() },
                    action { FunctionRefAction(viewModel, 5).invoke() }, R.o_2(Modifier), currentComposer, 0,
                )
            }
            // The history list shows historyOrders as loaded. A row shows the folio when there is
            // one, otherwise # and the number, such as #42.
            if (state.showHistory) {
                Column(Modifier.fillMaxWidth().padding(8.dp)) {
                    h0.c_2.a("Entregadas hoy", state.historyOrders.size, AppColors.toolbarContent, currentComposer, 0)
                    LazyColumn {
                        // Keying rows by order id keeps each row tied to its order when the list
                        // changes.
                        items(state.historyOrders, key = { it.id }) { order ->
                            h0.c_2.g(
                                C1.a_2(AnnotatedString(order.folio ?: "#${order.number}")), order.items, AppColors.cardText, 16, 3, null,
                                R.o_2(Modifier.padding(4.dp)), currentComposer, 0,
                            )
                        }
                    }
                }
            }
            Row(Modifier.fillMaxSize()) {
                // ordersWithStatus reads the view model's current state directly; recomposition
                // itself comes from the state collected above.
                listOf(
                    Triple(OrderState.NUEVO, "NUEVO", AppColors.newColumn),
                    Triple(OrderState.PREPARANDO, "PREPARANDO", AppColors.preparingColumn),
                    Triple(OrderState.LISTO, "LISTO", AppColors.readyColumn),
                ).forEach { (column, title, tint) ->
                    val orders = viewModel.ordersWithStatus(column)
                    // Weight 1 gives each of the three columns an equal third of the width; the
                    // header count is the size of the same list the column shows.
                    Column(Modifier.weight(1f).padding(4.dp)) {
                        LabelViews.label(title, tint, 0, orders.size, R.o_2(Modifier), currentComposer, 0)
                        LazyColumn(Modifier.fillMaxSize()) { SwitchLambda(0, orders).invoke(this) }
                    }
                }
            }
        }
        // The update dialog shows whenever the state holds a pending release, on top of the board.
        state.pendingUpdate?.let { release -> UpdateDialog(viewModel, release) }
        // Closing the PIN dialog clears its flag, text and error through ClearFieldsAction. The
        // confirm button gets the stored kiosk PIN and the unlock action.
        if (pinDialog.value == true) {
            AlertDialog(
                onDismissRequest = { ClearFieldsAction(pinDialog, pinText, pinError, 0).invoke() },
                title = slot(ContentLambdaHolder.contentLambda),
                text = slot(N.b_2(false, 24, UpdateDialogContent(pinText.typed<String>(), pinError.typed<Boolean>()))),
                confirmButton = slot(N.b_2(false, 22, PinConfirmButtonContent(state.kioskPin, unlock, pinDialog, pinText, pinError))),
                dismissButton = slot(N.b_2(false, 23, PinCancelButtonContent(pinDialog, pinText, pinError))),
            )
        }
    }
}

/**
 * Offers a new release. The confirm button hands context, release, isDownloading and downloadId to
 * ApkDownloadAction.
 */
@Composable
private fun UpdateDialog(viewModel: KdsViewModel, release: app.vuelvemas.kds.domain.model.AppReleaseResponse) {
    val context = LocalContext.current
    val isDownloading = remember { mutableStateOf(false) }
    val downloadId = remember { mutableStateOf<Long?>(null) }
    // One action value serves the dismiss button, the download effect and the dismiss request.
    val dismiss = FunctionRefAction(viewModel, 6)
    // Keyed on downloadId, the effect is disposed and set up again each time a new download id is
    // stored.
    DisposableEffect(downloadId.value) {
        DownloadReceiverEffect(context, downloadId, release, { dismiss.invoke(); Unit }, 0).invoke(this) as DisposableEffectResult
    }
    // A dismiss request goes through ProviderConfigLambda together with isDownloading instead of
    // calling dismiss directly.
    AlertDialog(
        onDismissRequest = { ProviderConfigLambda(dismiss, 0, isDownloading).invoke() },
        title = { Text("Actualización disponible") },
        text = slot(N.b_2(false, 25, UpdateDialogContent(release, 1, isDownloading))),
        confirmButton = {
            @Suppress("UNCHECKED_CAST")
            TextButton(ApkDownloadAction(context, release, isDownloading, downloadId as androidx.compose.runtime.MutableState<Long>)) {
                // The label reads isDownloading, so it recomposes as the download state changes.
                UpdateButtonContent(0, isDownloading).invoke(this, currentComposer, 0)
            }
        },
        dismissButton = slot(N.b_2(false, 26, UpdateDialogContent({ dismiss.invoke(); Unit }, 0, isDownloading))),
    )
}
