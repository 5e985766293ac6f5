// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.ktor.client;

public class HttpClientConfig {
    public static Object b(io.ktor.client.plugins.HttpClientPlugin<?, ?> plugin, HttpClient client) { return client; }
}
