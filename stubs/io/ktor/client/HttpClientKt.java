// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.ktor.client;

public class HttpClientKt {
    public static Object a(io.ktor.client.engine.HttpClientEngine engine, Throwable cause) { return cause; }
}
