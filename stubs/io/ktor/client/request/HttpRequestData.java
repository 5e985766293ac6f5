// Stand-in for an R8-renamed library internal that DownloadReceiverEffect names; no app job uses it.
package io.ktor.client.request;

public class HttpRequestData {
}
