// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.ktor.client;

public class HttpClient {
    public static Object d(HttpClient client, Throwable cause) { return cause; }
}
