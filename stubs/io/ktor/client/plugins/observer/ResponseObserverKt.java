// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.ktor.client.plugins.observer;

public class ResponseObserverKt {
    public static Object b(kotlin.jvm.functions.Function2<?, ?, ?> handler, ResponseObserverConfig config) {
        config.responseHandler = handler;
        return kotlin.Unit.INSTANCE;
    }
}
