/*
 * Checks the in-app update flow against StandInBackend. A release row added to app_releases is
 * offered on the board and can be dismissed with Ahora no or Back. Once accepted, it is queued
 * exactly once with DownloadManager. When its download-complete broadcast arrives, it is installed
 * through a content URI. Robolectric's DownloadManager shadow gives the request count and URI. The
 * app's own broadcast receiver handles the completion.
 */
package app.kds.display

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import app.kds.BoardRule
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class UpdateJobsTest {
    @get:Rule
    val board = BoardRule()

    /**
     * Locks the backend, as dispatch does, because the server thread may read the table while this
     * row is added.
     */
    private fun offerRelease() = synchronized(board.backend) {
        board.backend.tables["app_releases"]!! += Json.parseToJsonElement(
            """{"id": "r-2", "app": "kds", "is_latest": true, "version_name": "1.21", "version_code": 21,
               "apk_url": "http://127.0.0.1:54321/kds-1.21.apk", "release_notes": "Pantalla más rápida"}""",
        ).jsonObject
    }

    /**
     * The Robolectric shadow keeps every enqueued request, so tests can read the count and URI
     * from it.
     */
    private val downloads get() = shadowOf(board.compose.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Test
    fun aLowerVersionIsNotOffered() {
        board.openBoard()
        // Without offerRelease only the seeded releases exist, and none of them may be offered
        // within a second.
        board.pass(1_000)
        assertEquals(0, board.count("Actualización disponible"))
    }

    @Test
    fun theOfferShowsTheReleaseAndNotNowClosesIt() {
        offerRelease()
        board.openBoard()
        board.waitFor("Versión 1.21 está disponible.")
        assertEquals(1, board.count("Pantalla más rápida"))
        board.compose.onNodeWithText("Ahora no").performClick()
        board.waitUntil { board.count("Actualización disponible") == 0 }
    }

    @Test
    fun backClosesTheOfferBeforeTheDownload() {
        offerRelease()
        board.openBoard()
        board.waitFor("Actualizar")
        Espresso.pressBack()
        board.waitUntil { board.count("Actualización disponible") == 0 }
    }

    @Test
    fun updatingDownloadsTheApkOnceAndInstallsItWhenTheDownloadCompletes() {
        offerRelease()
        board.openBoard()
        board.waitFor("Actualizar")
        board.compose.onNodeWithText("Actualizar").performClick()
        board.waitFor("Descargando...")
        // A tap on the downloading button must not queue a second request.
        board.compose.onNodeWithText("Descargando...").performClick()
        assertEquals(1, downloads.requestCount)
        // While downloading, Back leaves the dialog up, unlike before the download starts.
        Espresso.pressBack()
        board.pass(200)
        assertEquals(1, board.count("Descargando..."))
        // The test has no direct handle on the download id, so it takes the first id from 0 to 10
        // that holds a request.
        val id = (0L..10L).first { downloads.getRequest(it) != null }
        assertEquals("http://127.0.0.1:54321/kds-1.21.apk", shadowOf(downloads.getRequest(id)).uri.toString())

        val activity = board.compose.activity
        // A broadcast for another id must be ignored and start no install.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        board.pass(200)
        assertNull(shadowOf(activity.application).nextStartedActivity)

        // The APK is written only now, under the external downloads folder with the name
        // "sample-kds-" plus the version and ".apk", so the matching broadcast finds it.
        File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample-kds-1.21.apk").writeText("apk")
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        board.waitUntil { board.count("Actualización disponible") == 0 }
        val install = shadowOf(activity.application).nextStartedActivity
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.action)
        assertEquals("content://app.vuelvemas.kds.provider/downloads/sample-kds-1.21.apk", install.dataString)
    }
}
