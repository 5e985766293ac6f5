/*
 * Reacts to a download-complete broadcast. When the id matches the download it was built for, it
 * locates the APK in the app's external Downloads folder and turns its canonical path into a
 * content URI by matching it against the provider's configured roots. It then launches the package
 * installer with read permission granted. The onInstalled callback runs whether or not the file
 * was found.
 */
package app.kds.display

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import app.vuelvemas.kds.domain.model.AppReleaseResponse

import fileprovider.RootPathStrategy

import java.io.File
import java.io.IOException

class ApkInstallReceiver(
    val downloadId: Long,
    val release: AppReleaseResponse,
    val onInstalled: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Broadcasts for other downloads, or with no id extra (which defaults to -1), are ignored.
        if (id == downloadId) {
            val apkFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sample-kds-${release.versionName}.apk")
            
            if (apkFile.exists()) {
                val strategy = RootPathStrategy.fromProvider(context, context.packageName + ".provider")
                val canonicalPath = try {
                    apkFile.canonicalPath
                } catch (e: IOException) {
                    throw IllegalArgumentException("Failed to resolve canonical path for $apkFile")
                }
                // Pick the most specific configured root that contains the file.
                var mostSpecific: Map.Entry<String, File>? = null
                for (root in strategy.roots.entries) {
                    val rootPath = root.value.path
                    if (RootPathStrategy.belongsToRoot(canonicalPath, rootPath) &&
                        (mostSpecific == null || rootPath.length > mostSpecific.value.path.length)
                    ) {
                        mostSpecific = root
                    }
                }
                if (mostSpecific == null) {
                    throw IllegalArgumentException("Failed to find configured root that contains $canonicalPath")
                }
                val rootPath = mostSpecific.value.path
                // Strip the root plus its separator: root /data/files and path
                // /data/files/Download/a.apk give Download/a.apk, while a root already ending in /
                // needs no extra character removed.
                val relativePath = if (rootPath.endsWith("/")) {
                    canonicalPath.substring(rootPath.length)
                } else {
                    canonicalPath.substring(rootPath.length + 1)
                }
                // The root name and the relative path are encoded separately, and / is left
                // unescaped in the path so its segments survive.
                val encodedPath = Uri.encode(mostSpecific.key) + "/" + Uri.encode(relativePath, "/")
                val uri = Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build()
                val installIntent = Intent("android.intent.action.INSTALL_PACKAGE").apply {
                    data = uri
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
                }
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                context.startActivity(installIntent)
            }
            onInstalled()
        }
    }
}
