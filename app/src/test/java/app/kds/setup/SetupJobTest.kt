package app.kds.setup

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.kds.MainActivity
import backend.StandInBackend
import org.junit.After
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
    val rule = createAndroidComposeRule<MainActivity>()
    private var backend: StandInBackend? = StandInBackend().start()

    @After
    fun stop() {
        backend?.stop()
    }

    private fun connect(token: String) {
        rule.onNodeWithTag("token").performTextInput(token)
        rule.onNodeWithText("Conectar").performClick()
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aValidTokenStoresTheTenantAndOpensTheBoard() {
        // Muted: Robolectric's AudioTrack cannot play the new-order chime
        PreferencesStore(rule.activity).preferences.edit().putBoolean("muted", true).commit()
        connect("0123456789abcdef-0123456789abcdef!")
        waitForText("PREPARANDO")
        val preferences = PreferencesStore(rule.activity)
        assertEquals("t-1", preferences.tenantId)
        assertEquals("Taquería Centro", preferences.tenantName)
        assertEquals("4321", preferences.kioskPin)
        assertEquals("0123456789abcdef0123456789abcdef", preferences.preferences.getString("kds_token", null))
    }

    @Test
    fun aShortTokenAnUnknownTokenAndAStoppedServerEachTellWhy() {
        connect("abc")
        waitForText("al menos 32 caracteres")

        rule.onNodeWithTag("token").performTextInput("ffffffffffffffffffffffffffffff")
        rule.onNodeWithText("Conectar").performClick()
        waitForText("Token inválido")
        assertNull(PreferencesStore(rule.activity).preferences.getString("kds_token", null))

        backend!!.stop()
        backend = null
        rule.onNodeWithText("Conectar").performClick()
        waitForText("Error de conexión")
    }
}
