// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package io.ktor.websocket;

public interface WebSocketExtensionFactory<C, E> {
}
