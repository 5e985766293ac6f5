// Stand-in for an R8-renamed library internal that DownloadReceiverEffect names; no app job uses it.
package io.ktor.client.engine.android;

public class AndroidClientEngine {
    public static Object w(o2.i_2 context, io.ktor.client.request.HttpRequestData data, io.ktor.http.content.OutgoingContent content, io.ktor.util.date.GMTDate time, java.net.HttpURLConnection connection) { return connection; }
}
