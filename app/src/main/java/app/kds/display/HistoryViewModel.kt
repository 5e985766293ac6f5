package app.kds.display

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.SalesApi
import app.vuelvemas.kds.BuildConfig
import audio.KdsAudioManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model.OrderCard
import model.OrderState
import model.OrderStatus
import preferences.KdsPreferences
import realtime.RealtimeManager
import java.time.Instant
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Screen state for the kitchen display. One state flow combines stored preferences, realtime order
 * refreshes, a 5-second clock tick and an app update check.
 */
class HistoryViewModel(
    private val salesApi: SalesApi,
    private val kdsPreferences: KdsPreferences,
    private val realtimeManager: RealtimeManager,
    private val audioManager: KdsAudioManager
) : ViewModel() {

    private var realtimeJob: Job? = null

    private val _state = MutableStateFlow(
        KdsDisplayState(
            emptyList(), 0, 0.0, false, true, false, "Cocina", 5, 10, "2026", null, 0, false, emptyList(),
            System.currentTimeMillis(), null
        )
    )
    val state = _state.asStateFlow()
    private val pendingOrderIds = Collections.synchronizedSet(LinkedHashSet<String>())
    /**
     * Ids that have already triggered the alert. Entries are never removed here, so an order that
     * leaves the list and comes back does not beep again.
     */
    private val activeOrderIds = Collections.synchronizedSet(LinkedHashSet<String>())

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
            // This runs on every emission, including clock ticks. Checking against activeOrderIds
            // makes the alert fire once per new id. Example: with A and B already seen, a list of
            // A, B and C gives one alert, for C.
            _state.collect { currentState ->
                val newOrdersToBeep = currentState.orders.filter { !activeOrderIds.contains(it.id) }
                activeOrderIds.addAll(newOrdersToBeep.map { it.id })
                if (newOrdersToBeep.isNotEmpty()) {
                    audioManager.playAlert(currentState.isMuted)
                }
            }
        }

        val tenantId = kdsPreferences.tenantId
        // Without a stored tenant id, neither the realtime subscription nor connection tracking
        // starts, and isConnected keeps its initial value.
        if (tenantId != null) {
            realtimeManager.start(tenantId) {
                // Each realtime signal cancels the previous fetch, so a cancelled older fetch
                // cannot overwrite the list with stale orders.
                realtimeJob?.cancel()
                realtimeJob = viewModelScope.launch {
                    val orders = salesApi.getActiveOrders()
                    _state.update { it.copy(orders = orders) }
                }
            }

            viewModelScope.launch {
                realtimeManager.connectionState.collect { isConnected ->
                    _state.update { it.copy(isConnected = isConnected) }
                }
            }
        }

        pollingJob = viewModelScope.launch {
            while (true) {
                // This only refreshes currentTimeMillis, so time-based values recompute. The shown
                // time is at most 5 seconds behind.
                delay(5000)
                _state.update { it.copy(currentTimeMillis = System.currentTimeMillis()) }
            }
        }

        viewModelScope.launch {
            try {
                val release = salesApi.getLatestAppRelease()
                if (release != null) {
                    val currentVersion = BuildConfig.VERSION_CODE
                    // Only a strictly higher version code is offered. An equal or lower code
                    // leaves availableUpdate unset.
                    if (release.version_code > currentVersion) {
                        _state.update { it.copy(availableUpdate = release) }
                    }
                }
            } catch (e: Exception) {
                // Silently fail update check
            }
        }
    }

    /**
     * Timestamps are UTC ISO-8601 strings from Instant. PREPARING and DELIVERED each add one
     * timestamp; READY sends only the status.
     */
    private fun kdsStatusPayload(status: OrderStatus): JsonObject = buildJsonObject {
        put("kds_status", status.value)
        if (status == OrderStatus.PREPARING) {
            put("kds_started_at", Instant.now().toString())
        }
        if (status == OrderStatus.DELIVERED) {
            put("kds_completed_at", Instant.now().toString())
        }
    }

    fun advanceOrderStatus(order: OrderCard) {
        // Any status not listed here goes to PREPARING. DELIVERED has no next status, so it
        // returns without a request.
        val nextStatus = when (order.status) {
            OrderStatus.PREPARING -> OrderStatus.READY
            OrderStatus.READY -> OrderStatus.DELIVERED
            OrderStatus.DELIVERED -> null
            else -> OrderStatus.PREPARING
        } ?: return

        // Local state is not changed here. The new status appears only after a later realtime
        // refresh, and failures are only logged.
        viewModelScope.launch {
            pendingOrderIds.add(order.id)
            try {
                salesApi.updateKdsStatus(order.id, kdsStatusPayload(nextStatus))
            } catch (e: Exception) {
                Log.e("HistoryVM", "Status Update error: ${e.message}")
            }
        }
    }

    fun ordersWithStatus(filter: OrderState?): List<OrderCard> {
        return _state.value.orders.filter { order ->
            val orderState = when (order.status) {
                OrderStatus.PREPARING -> OrderState.PREPARANDO
                OrderStatus.READY -> OrderState.LISTO
                OrderStatus.DELIVERED -> null
                else -> OrderState.NUEVO
            }
            // A null filter matches only DELIVERED orders.
            orderState == filter
        }.sortedBy { it.sequenceNumber }
    }

    fun toggleHistory() {
        // History is fetched only when opening. The flag flips at once, so the previous
        // historyOrders stay visible until the fetch completes.
        val show = !_state.value.showHistory
        if (show) {
            viewModelScope.launch {
                val history = salesApi.getOrderHistory()
                _state.update { it.copy(historyOrders = history) }
            }
        }
        _state.update { it.copy(showHistory = show) }
    }

    override fun onCleared() {
        pollingJob?.cancel()
        realtimeJob?.cancel()
        realtimeManager.stop()
    }

    companion object
}
