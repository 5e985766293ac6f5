// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package io.ktor.websocket;

public class WebSocketExtensionsConfig {
    public static Object b(WebSocketExtensionFactory<?, ?> factory, kotlin.jvm.functions.Function1<Object, Object> configure) { return factory; }
}
