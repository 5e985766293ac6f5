/*
 * Runs ApkInstallReceiver directly under Robolectric, sending a download-complete broadcast for id
 * 7, the same id the receiver is built with. One case checks that a missing APK still calls the
 * finish callback and starts no install. The other checks that a version name that walks out of
 * the provider's roots makes onReceive throw IllegalArgumentException.
 */
package app.kds.display

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import app.vuelvemas.kds.domain.model.AppReleaseResponse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstallReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val completed = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L)

    @Test
    fun aMissingFileInstallsNothingButStillFinishes() {
        var finished = false
        ApkInstallReceiver(7, AppReleaseResponse("9.9", 99, "http://127.0.0.1/x.apk"), { finished = true }).onReceive(context, completed)
        assertTrue(finished)
        // Null means nothing was started from the application context, so no install intent went
        // out.
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aFileOutsideEveryProviderRootIsRefused() {
        val downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        // The file sits one level above the downloads folder, so it lies outside the provider's
        // roots.
        File(downloads.parentFile, "sample-kds-x.apk").writeText("apk")
        // The folder "sample-kds-" lets the name "sample-kds-" + "/../../sample-kds-x" + ".apk"
        // resolve through ".." to the file written above.
        File(downloads, "sample-kds-").mkdirs()
        ApkInstallReceiver(7, AppReleaseResponse("/../../sample-kds-x", 99, "http://127.0.0.1/x.apk"), {}).onReceive(context, completed)
    }
}
