/*
 * Calls SetupViewModel's submitToken directly, with FakeSalesApi and a real PreferencesStore under
 * Robolectric, so each case chooses the tenant reply or error. The tests check that malformed or
 * missing config values fall back to defaults. They check that each failure maps to its message
 * and leaves preferences empty. They check that a cancelled request propagates and keeps the token
 * already stored.
 */
package app.kds.setup

import api.TenantResponse
import app.kds.display.FakeSalesApi
import http.HttpResponseException
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PreferencesStore
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class SetupRulesTest {
    private val api = FakeSalesApi()
    private val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
    private val viewModel = SetupViewModel(api, preferences)

    @Test
    fun missingOrMalformedSettingsFallBackToTheDefaults() = runBlocking {
        // The warning minutes value is not a number, the PIN has two digits and the critical
        // minutes key is absent, giving 5, 10 and "2026".
        val config = Json.parseToJsonElement("""{"kds_warning_minutes": "soon", "kiosk_pin": "12"}""").jsonObject
        api.tenant = { TenantResponse("t-9", "Cocina Norte", config) }
        submitToken(viewModel, "x".repeat(32))
        assertEquals(5, preferences.warningMinutes)
        assertEquals(10, preferences.criticalMinutes)
        assertEquals("2026", preferences.kioskPin)
        assertTrue(viewModel.uiStateFlow.value.isConnected)
    }

    @Test
    fun eachFailureTellsItsCauseAndClearsWhatWasStored() = runBlocking {
        // One view model takes each error in turn, so each round also shows that no state from the
        // previous round remains.
        mapOf(
            HttpResponseException(401, "") to "Acceso denegado",
            HttpResponseException(500, "") to "Error del servidor (500)",
            UnknownHostException() to "Sin conexión a internet",
            SocketTimeoutException() to "Tiempo de espera agotado",
        ).forEach { (error, message) ->
            api.tenant = { throw error }
            submitToken(viewModel, "x".repeat(32))
            // startsWith lets the message carry more detail after the cause.
            assertTrue(viewModel.uiStateFlow.value.error!!.startsWith(message))
            // submitToken stores the token before the request, as the last test shows, so a
            // failure must remove it again.
            assertTrue(preferences.preferences.all.isEmpty())
        }
    }

    @Test
    fun leavingTheScreenDuringTheRequestKeepsWhatWasStored() {
        api.tenant = { throw CancellationException("screen left") }
        // The cancellation must leave submitToken as an exception rather than become an error
        // message.
        assertThrows(CancellationException::class.java) { runBlocking { submitToken(viewModel, "x".repeat(32)) } }
        assertEquals("x".repeat(32), preferences.preferences.getString("kds_token", null))
        assertNull(viewModel.uiStateFlow.value.error)
    }
}
