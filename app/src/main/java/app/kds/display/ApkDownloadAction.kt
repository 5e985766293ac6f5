/*
 * Starts a DownloadManager download of the release APK when invoked as a no-argument callback. It
 * sets the shared downloading flag and stores the enqueued id, so a later receiver can match the
 * completion broadcast. While the flag is set, further invocations do nothing.
 */
package app.kds.display

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import app.vuelvemas.kds.domain.model.AppReleaseResponse

import androidx.compose.runtime.MutableState

class ApkDownloadAction(
    val context: Context,
    val release: AppReleaseResponse,
    val isDownloading: MutableState<Boolean>,
    val downloadIdState: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        if (!isDownloading.value) {
            isDownloading.value = true
            
            val apkUrl = release.apkUrl
            // ApkInstallReceiver rebuilds this name from the same versionName, so the two must
            // stay identical or the installer will not find the file.
            val fileName = "sample-kds-${release.versionName}.apk"
            
            val request = DownloadManager.Request(Uri.parse(apkUrl)).apply {
                setTitle("Sample KDS ${release.versionName}")
                setDescription("Descargando actualización...")
                setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            }
            
            val downloadManager = context.getSystemService("download") as DownloadManager
            val id = downloadManager.enqueue(request)
            downloadIdState.value = id
        }
    }
}
