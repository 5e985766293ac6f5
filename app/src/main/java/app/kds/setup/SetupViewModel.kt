/*
 * Holds the sales API client, the preferences store and the setup screen state; functions such as
 * submitToken write mutableUiState directly, while observers read the read-only uiStateFlow view.
 */
package app.kds.setup

import androidx.lifecycle.ViewModel
import api.SalesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import storage.PreferencesStore

class SetupViewModel(
    val salesApi: SalesApi,
    val kdsPreferences: PreferencesStore,
) : ViewModel() {
    val mutableUiState: MutableStateFlow<SetupUiState> = MutableStateFlow<SetupUiState>(
        SetupUiState(
            token = "",
            isValidating = false,
            error = null,
            isConnected = false
        )
    )
    val uiStateFlow: StateFlow<SetupUiState> = mutableUiState.asStateFlow()
}
