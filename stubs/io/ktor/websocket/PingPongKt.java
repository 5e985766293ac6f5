// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.ktor.websocket;

public class PingPongKt {
    public static Object a(V3.g0_2 job, Throwable cause) { return cause; }
}
