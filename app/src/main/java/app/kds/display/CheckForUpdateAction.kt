/*
 * Asks the sales API for the newest kds release and stores it as pendingUpdate in state. A failed
 * request is only logged as a warning.
 */
package app.kds.display

import android.util.Log
import app.vuelvemas.kds.BuildConfig
import kotlinx.coroutines.flow.update

suspend fun checkForUpdateAction(viewModel: KdsViewModel) {
    try {
        val releases = viewModel.salesApi.fetchLatestRelease(app = "eq.kds", isLatest = "eq.true", select = "id,version_name,version_code,apk_url,release_notes", limit = 1, order = "version_code.desc")
        // An empty result leaves the state as it is.
        val latest = releases.firstOrNull() ?: return
        // Only releases above this build's version code are offered as an update
        if (latest.versionCode > BuildConfig.VERSION_CODE) {
            viewModel._state.update { s -> s.copy(pendingUpdate = latest) }
        }
    } catch (e: Exception) { Log.w("KdsDisplayVM", "Update check failed", e) }
}
