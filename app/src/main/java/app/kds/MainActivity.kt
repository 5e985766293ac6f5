/*
 * Builds one preferences store and one SalesApi, and hands them to a ViewModel factory used by
 * both screens. The composed content watches the setup state. It shows the setup screen until
 * setup reports connected or a tenant id is already stored, and then shows the order board.
 */
package app.kds

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import api.ApiClient
import app.kds.display.KdsScreen
import app.kds.display.KdsViewModel
import app.kds.setup.SetupScreen
import app.kds.setup.SetupViewModel
import audio.KdsAudioManager
import realtime.RealtimeManager
import storage.PreferencesStore

/** Shows the setup screen until a tenant is stored, then the order board. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = PreferencesStore(this)
        val salesApi = ApiClient.salesApi(preferences)
        // create chooses by class: SetupViewModel gets the API and preferences, and any other
        // class gets a KdsViewModel with a new realtime manager and audio manager.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                SetupViewModel::class.java -> SetupViewModel(salesApi, preferences)
                else -> KdsViewModel(salesApi, preferences, RealtimeManager(), KdsAudioManager(preferences))
            } as T
        }
        setContent {
            MaterialTheme {
                Surface {
                    // viewModel keeps the instance in the activity's ViewModelStore, so
                    // recompositions and rotations reuse it instead of calling the factory again.
                    val setup: SetupViewModel = viewModel(factory = factory)
                    val setupState by setup.uiStateFlow.collectAsState()
                    // Either condition shows the board; the stored tenant id covers launches where
                    // setup already happened earlier.
                    if (setupState.isConnected || preferences.tenantId != null) {
                        KdsScreen(viewModel(factory = factory), this)
                    } else {
                        SetupScreen(setup)
                    }
                }
            }
        }
    }
}
