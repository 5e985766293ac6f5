/*
 * Acts as a one-argument function whose behaviour depends on id, with the four captured values
 * cast differently in each branch. With id 0 it is the body of a Compose disposable effect. When
 * the State in second holds a download id, it registers an ApkInstallReceiver for
 * download-complete broadcasts on the Context in first, and its result unregisters that receiver
 * on dispose. Any other id passes the captured values and the incoming HttpURLConnection to
 * AndroidClientEngine.w.
 */
package app.kds.display

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import app.vuelvemas.kds.domain.model.AppReleaseResponse
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import java.net.HttpURLConnection

class DownloadReceiverEffect(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                // A null value means no download is being tracked, so nothing is registered. A
                // non-null id goes to the receiver along with the release in third and the
                // callback in fourth.
                val downloadId = (second as State<*>).value as Long?
                val result: DisposableEffectResult
                if (downloadId != null) {
                    val receiver = ApkInstallReceiver(downloadId, third as AppReleaseResponse, fourth as () -> Unit)
                    val intentFilter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                    val context = first as Context
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.registerReceiver(receiver, intentFilter, 2)
                    } else {
                        context.registerReceiver(receiver, intentFilter, 2)
                    }
                    // Each registration is paired with one removal on the same captured Context,
                    // so the receiver does not outlive the effect.
                    result = object : DisposableEffectResult {
                        override fun dispose() {
                            context.unregisterReceiver(receiver)
                        }
                    }
                } else {
                    // An empty result is still built because a disposable effect must always
                    // return one.
                    result = object : DisposableEffectResult {
                        override fun dispose() {
                        }
                    }
                }
                return result
            }
            else -> {
                // Here fourth must hold the request time and input must be the connection; any
                // other type throws ClassCastException.
                val requestTime = fourth as GMTDate
                val connection = input as HttpURLConnection
                return AndroidClientEngine.w(
                    first as o2.i_2, second as HttpRequestData, third as OutgoingContent, requestTime,
                    connection
                )
            }
        }
    }
}
