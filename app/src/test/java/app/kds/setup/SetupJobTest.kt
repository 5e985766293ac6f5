/*
 * Runs the setup screen end to end against StandInBackend through BoardRule. A valid token must
 * fetch the tenant and store its id, name, kiosk PIN and the token, then open the board. A short
 * token, an unknown token and a stopped server must each show their own message.
 */
package app.kds.setup

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.kds.BoardRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.PreferencesStore

@RunWith(RobolectricTestRunner::class)
class SetupJobTest {
    @get:Rule
    val app = BoardRule()

    @Test
    fun aValidTokenStoresTheTenantAndOpensTheBoard() {
        // Muted: Robolectric's AudioTrack cannot play the new-order chime
        PreferencesStore(app.compose.activity).preferences.edit().putBoolean("muted", true).commit()
        // The token typed has dashes and a "!", yet the token stored below is the 32 hex digits
        // alone, so setup drops the other characters before storing.
        app.connect("0123456789abcdef-0123456789abcdef!")
        app.waitFor("PREPARANDO")
        val preferences = PreferencesStore(app.compose.activity)
        assertEquals("t-1", preferences.tenantId)
        assertEquals("Taquería Centro", preferences.tenantName)
        assertEquals("4321", preferences.kioskPin)
        assertEquals("0123456789abcdef0123456789abcdef", preferences.preferences.getString("kds_token", null))
    }

    @Test
    fun aShortTokenAnUnknownTokenAndAStoppedServerEachTellWhy() {
        app.connect("abc")
        app.waitFor("al menos 32 caracteres")

        app.connect("ffffffffffffffffffffffffffffff")
        app.waitFor("Token inválido")
        // No tenant holds this token, so it must not be kept.
        assertNull(PreferencesStore(app.compose.activity).preferences.getString("kds_token", null))

        app.backend.stop()
        // With the server stopped, tapping Conectar sends the last token again.
        app.compose.onNodeWithText("Conectar").performClick()
        app.waitFor("Error de conexión")
    }
}
