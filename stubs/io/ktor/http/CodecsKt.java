// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.ktor.http;

public class CodecsKt {
    public static Object d(StringBuilder builder, byte value) {
        builder.append(String.format("%%%02X", value));
        return kotlin.Unit.INSTANCE;
    }
}
