/*
 * Keeps the kitchen display's screen state in one MutableStateFlow and starts all background work
 * from the constructor. Defaults are overlaid with stored preferences first. Then coroutines are
 * launched for the new-order chime, realtime-triggered polls, the connection flag, a five-second
 * clock, the update check, the first load, the overdue check and the display flow. User actions
 * such as advancing a status or opening history run in viewModelScope, and onCleared stops the
 * jobs it holds and the realtime connection.
 */
package app.kds.display

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.SalesApi
import audio.KdsAudioManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.kds.model.DisplayOrder
import model.OrderState
import app.kds.model.KdsStatus
import storage.PreferencesStore
import realtime.RealtimeManager
import java.time.Instant
import java.util.Collections
import java.util.LinkedHashSet

class KdsViewModel(
    val salesApi: SalesApi,
    val kdsPreferences: PreferencesStore,
    val realtimeManager: RealtimeManager,
    val audioManager: KdsAudioManager
) : ViewModel() {

    /**
     * Holds the poll started by the latest realtime event, so a newer event can cancel it before
     * launching its replacement.
     */
    var realtimeJob: Job? = null
    var recallJob: Job? = null

    /**
     * The preference-backed fields in these positional defaults are overwritten by the first step
     * of init.
     */
    val _state = MutableStateFlow(
        KdsDisplayState(
            emptyList(), 0, 0.0, false, true, false, "Cocina", 5, 10, "2026", null, 0, false, emptyList(),
            System.currentTimeMillis(), null
        )
    )
    val state = _state
    /** The ids the poll has seen: the same set as activeOrderIds, so a new order chimes once. */
    val knownOrderIds: MutableSet<String> get() = activeOrderIds
    /**
     * These are synchronized sets because several coroutines add to them; LinkedHashSet keeps the
     * insertion order.
     */
    val alertedOrderIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())
    private val pendingOrderIds = Collections.synchronizedSet(LinkedHashSet<String>())
    val activeOrderIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    private val pollingJob: Job?

    init {
        _state.update {
            it.copy(
                tenantName = kdsPreferences.tenantName,
                warningMinutes = kdsPreferences.warningMinutes,
                criticalMinutes = kdsPreferences.criticalMinutes,
                kioskPin = kdsPreferences.kioskPin,
                isMuted = kdsPreferences.isMuted
            )
        }

        // Plays the alert for orders that appear on screen for the first time
        viewModelScope.launch {
            // Each state value the collector receives is checked against activeOrderIds, and new
            // ids are added before the alert. One alert plays per state with any new orders,
            // however many there are. For example, going from orders [a] to [a, b] marks b and
            // plays one alert. Ids are never removed here, so an order that disappears and comes
            // back does not chime again.
            _state.collect { currentState ->
                val newOrdersToBeep = currentState.orders.filter { !activeOrderIds.contains(it.id) }
                activeOrderIds.addAll(newOrdersToBeep.map { it.id })
                if (newOrdersToBeep.isNotEmpty()) {
                    audioManager.playAlert(currentState.isMuted)
                }
            }
        }

        val tenantId = kdsPreferences.tenantId
        if (tenantId != null) {
            // The callback runs once per realtime event; the previous PollTick is cancelled first,
            // so only the newest event's poll is kept in realtimeJob.
            realtimeManager.start(tenantId) {
                realtimeJob?.cancel()
                realtimeJob = viewModelScope.launch {
                    PollTick(this@KdsViewModel).run()
                }
            }

            viewModelScope.launch {
                // Copies the connection flag into the screen state for as long as viewModelScope
                // lives.
                realtimeManager.connectionState.collect { isConnected ->
                    _state.update { it.copy(isConnected = isConnected) }
                }
            }
        }

        pollingJob = viewModelScope.launch {
            while (true) {
                // Every 5000 ms currentTimeMillis changes, so the state emits and elapsed-time
                // displays can recompute even when no order changes.
                delay(5000)
                _state.update { it.copy(currentTimeMillis = System.currentTimeMillis()) }
            }
        }

        viewModelScope.launch { checkForUpdateAction(this@KdsViewModel) }
        viewModelScope.launch { LoadOrders(this@KdsViewModel).run() }
        viewModelScope.launch { CheckOverdueOrders(this@KdsViewModel).run() }
        viewModelScope.launch { CollectDisplayFlow(this@KdsViewModel).run() }
    }

    suspend fun loadHistory() = LoadHistory(this).run()

    suspend fun sendRecall(order: DisplayOrder) = RecallOrder(order, this).run()

    /**
     * kds_status is always set. PREPARING adds kds_started_at and DELIVERED adds kds_completed_at,
     * both written by Instant.toString as ISO-8601 UTC instants.
     */
    fun kdsStatusPayload(status: KdsStatus): JsonObject = buildJsonObject {
        put("kds_status", status.value)
        if (status == KdsStatus.PREPARING) {
            put("kds_started_at", Instant.now().toString())
        }
        if (status == KdsStatus.DELIVERED) {
            put("kds_completed_at", Instant.now().toString())
        }
    }

    fun advanceOrderStatus(order: DisplayOrder) {
        // Statuses move from PREPARING to READY to DELIVERED, and any other status moves to
        // PREPARING. DELIVERED maps to null, so the method returns without launching anything.
        val nextStatus = when (order.status) {
            KdsStatus.PREPARING -> KdsStatus.READY
            KdsStatus.READY -> KdsStatus.DELIVERED
            KdsStatus.DELIVERED -> null
            else -> KdsStatus.PREPARING
        } ?: return

        // advanceOrderAction moves the order on the board once the server took it; failures are
        // only logged there.
        viewModelScope.launch {
            // Marks the order as in flight before the server call.
            pendingOrderIds.add(order.id)
            try {
                advanceOrderAction(order, this@KdsViewModel, nextStatus)
            } catch (e: Exception) {
                Log.e("HistoryVM", "Status Update error: ${e.message}")
            }
        }
    }

    fun ordersWithStatus(filter: OrderState?): List<DisplayOrder> {
        // Uses the same status mapping as advanceOrderStatus. DELIVERED becomes null, so a null
        // filter selects delivered orders and a non-null filter selects one column. Results are
        // sorted by sequenceNumber in ascending order.
        return _state.value.orders.filter { order ->
            val orderState = when (order.status) {
                KdsStatus.PREPARING -> OrderState.PREPARANDO
                KdsStatus.READY -> OrderState.LISTO
                KdsStatus.DELIVERED -> null
                else -> OrderState.NUEVO
            }
            orderState == filter
        }.sortedBy { it.sequenceNumber }
    }

    fun toggleHistory() {
        val show = !_state.value.showHistory
        // History is loaded only when the panel opens; closing it just clears the flag.
        if (show) {
            FunctionRefAction(this, 0).invoke()
        }
        _state.update { it.copy(showHistory = show) }
    }

    override fun onCleared() {
        // These are the jobs the view model holds references to; coroutines launched without a
        // handle end when viewModelScope is cancelled on clear.
        pollingJob?.cancel()
        realtimeJob?.cancel()
        realtimeManager.stop()
    }

    companion object
}
