/*
 * Unit tests of the display view model's rules, run on Robolectric with a fake sales API and the
 * recording audio shadow. Each test builds a fresh view model with real preferences, a realtime
 * manager and an audio manager. It then drives one rule either through the view model's state or
 * through its load, poll and recall jobs, and checks what was written to the fake API, the
 * resulting state, or the number of chime clips played.
 */
package app.kds.display

import api.OrderDto
import api.OrderRoundDto
import app.kds.RecordingAudioTrack
import app.kds.model.DisplayOrder
import app.kds.model.KdsStatus
import audio.KdsAudioManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import realtime.RealtimeManager
import storage.PreferencesStore
import java.io.IOException
import java.time.Instant
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioTrack::class])
class DisplayRulesTest {
    /**
     * The fake records each write as a text line and serves the orders, rounds and errors that a
     * test sets.
     */
    private val api = FakeSalesApi()
    private lateinit var viewModel: KdsViewModel

    /**
     * An ISO-8601 instant the given number of seconds in the past, as the API sends `createdAt`.
     */
    private fun ago(seconds: Long) = Instant.now().minusSeconds(seconds).toString()
    private fun order(id: String, status: String = "pending", createdAt: String = ago(60), isFinal: Boolean = false) =
        OrderDto(id, folio = id, kdsStatus = status, createdAt = createdAt, isFinal = isFinal)

    /**
     * Counts the chime clips played, by their length in samples.
     */
    private fun chimeClips() = RecordingAudioTrack.clips.count { it == 26460 }

    @Before
    fun start() {
        // The clip list is static and shared across tests, so it is cleared before each one.
        RecordingAudioTrack.clips.clear()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        viewModel = KdsViewModel(api, preferences, RealtimeManager(), KdsAudioManager(preferences))
    }

    @Test
    fun nextStatusFollowsTheKitchenAndAFinalOrderIsDeleted() {
        // The next status sent for each status the test expects: new and pending go to preparing,
        // preparing to ready, and ready to delivered.
        val sent = mapOf(KdsStatus.NEW to "preparing", KdsStatus.PENDING to "preparing", KdsStatus.PREPARING to "ready", KdsStatus.READY to "delivered")
        sent.forEach { (status, next) ->
            api.writes.clear()
            viewModel.advanceOrderStatus(order("a").toDisplayOrder().copy(status = status))
            // Idling the main looper lets the launched write reach the fake before the assertion.
            ShadowLooper.idleMainLooper()
            assertTrue(api.writes.single(), api.writes.single().startsWith("patch eq.a {\"kds_status\":\"$next\""))
        }
        api.writes.clear()
        viewModel.advanceOrderStatus(order("a").toDisplayOrder().copy(status = KdsStatus.DELIVERED))
        // The test expects a delivered order to send nothing and a final order to be deleted, so
        // exactly one write is recorded.
        viewModel.advanceOrderStatus(order("b", isFinal = true).toDisplayOrder())
        ShadowLooper.idleMainLooper()
        assertEquals(1, api.writes.size)
        assertTrue(api.writes[0].startsWith("delete eq.b"))
    }

    @Test
    fun ordersAndRoundsMergeOldestFirstAFailedRoundFetchKeepsTheOrdersAndACancelledOneChangesNothing() = runBlocking {
        // "early" is 600 s old, the round 300 s and "late" 60 s, so oldest first gives early,
        // round, late.
        api.orders = listOf(order("late", createdAt = ago(60)), order("early", createdAt = ago(600)))
        api.rounds = listOf(OrderRoundDto("round", "early", 2, "pending", ago(300)))
        LoadOrders(viewModel).run()
        assertEquals(listOf("early", "round", "late"), viewModel.state.value.orders.map { it.id })
        assertFalse(viewModel.state.value.isLoading)
        api.rounds = null
        // A cancelled rounds fetch must leave the list from the last load untouched.
        api.roundsError = CancellationException("newer refresh")
        PollTick(viewModel).run()
        assertEquals(listOf("early", "round", "late"), viewModel.state.value.orders.map { it.id })
        // A failed rounds fetch must keep the orders and drop the rounds, leaving early and late.
        api.roundsError = IOException("rounds")
        LoadOrders(viewModel).run()
        assertEquals(listOf("early", "late"), viewModel.state.value.orders.map { it.id })
    }

    @Test
    fun aPollChimesForNewIdsOnlyAndAgainForAnOrderThatCameBack() = runBlocking {
        // The poll and the on-screen alert share one set of ids, so "a" chimes once; what earlier
        // tests left playing is let finish first.
        Thread.sleep(1_500)
        RecordingAudioTrack.clips.clear()
        api.orders = listOf(order("a"))
        // The second poll sees the same id, so the chime count stays at 2.
        PollTick(viewModel).run()
        PollTick(viewModel).run()
        Thread.sleep(1_500)
        assertEquals(2, chimeClips())
        api.orders = emptyList()
        // An empty poll must forget the known ids, so "a" counts as new again.
        PollTick(viewModel).run()
        assertTrue(viewModel.knownOrderIds.isEmpty())
        api.orders = listOf(order("a"))
        PollTick(viewModel).run()
        Thread.sleep(1_500)
        // The returning order chimes again, raising the count from 2 to 4.
        assertEquals(4, chimeClips())
    }

    @Test
    fun onlyUnreadyOrdersAtTheCriticalMinutesAlertAndEachOnlyOnce() {
        // With the default critical time of 10 minutes (600 s), only "due" qualifies: "almost" is
        // 599 s old, "ready" is already ready, and "yesterday" cannot be parsed as a time.
        viewModel.state.update {
            it.copy(
                orders = listOf(
                    order("due", createdAt = ago(600)), order("almost", createdAt = ago(599)),
                    order("ready", status = "ready", createdAt = ago(1_200)), order("unreadable", createdAt = "yesterday"),
                ).map(OrderDto::toDisplayOrder),
            )
        }
        // Idling past one second of looper time lets the view model's check run on this state.
        ShadowLooper.idleMainLooper(1_100, TimeUnit.MILLISECONDS)
        assertEquals(setOf("due"), viewModel.alertedOrderIds)
        // Once "due" leaves the board, the next check must drop it from the alerted ids.
        viewModel.state.update { it.copy(orders = it.orders.filter { order -> order.id != "due" }) }
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS)
        assertTrue(viewModel.alertedOrderIds.isEmpty())
    }

    @Test
    fun recallingAnOrderThatARefreshAlreadyBroughtBackKeepsOneCard() = runBlocking {
        // The state already shows "a" as ready, as a refresh would; recalling it must not add a
        // second card.
        val delivered = order("a", status = "delivered").toDisplayOrder()
        viewModel.state.update { it.copy(orders = listOf(delivered.copy(status = KdsStatus.READY))) }
        RecallOrder(delivered, viewModel).run()
        assertEquals(listOf("a"), viewModel.state.value.orders.map { it.id })
        assertTrue(api.writes.single().startsWith("update eq.a") || api.writes.single().startsWith("updateChecked eq.a"))
    }

    @Test
    fun aRecallTakesTheOrderBackOutOfTheAverage() = runBlocking {
        val delivered = order("a", createdAt = ago(180)).toDisplayOrder()
        // With 2 delivered at an average of 7.5 minutes and a recalled order 3 minutes old, the
        // new average is (2 × 7.5 − 3) / 1 = 12.0.
        viewModel.state.update { it.copy(deliveredToday = 2, averageOrderTimeMinutes = 7.5, recallOrder = delivered, recallSecondsLeft = 60) }
        RecallOrder(delivered, viewModel).run()
        assertEquals(12.0, viewModel.state.value.averageOrderTimeMinutes, 0.0)
        // A second recall of the same order is expected to leave an average of 0.0.
        RecallOrder(delivered, viewModel).run()
        assertEquals(0.0, viewModel.state.value.averageOrderTimeMinutes, 0.0)
    }

    @Test
    fun theRecallWindowClosesItselfAtZero() {
        val delivered: DisplayOrder = order("a").toDisplayOrder()
        viewModel.state.update { it.copy(recallOrder = delivered, recallSecondsLeft = 60) }
        // The ticker is launched by hand because the test sets the recall state directly.
        viewModel.recallJob = viewModel.viewModelScope.launch { countdownTicker(viewModel) }
        // After 30 of the 60 seconds, the window must still be open.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(delivered, viewModel.state.value.recallOrder)
        // At 61 seconds in total, the countdown has passed zero, so the window closes and the
        // seconds left read 0.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertNull(viewModel.state.value.recallOrder)
        assertEquals(0, viewModel.state.value.recallSecondsLeft)
    }
}
