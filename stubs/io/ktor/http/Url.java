// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package io.ktor.http;

public class Url {
    public static Object g(java.util.List<?> segments, Url url) { return segments; }
}
