// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.github.jan.supabase.postgrest.executor;

public class RestRequestExecutor {
    public static Object a(io.github.jan.supabase.postgrest.request.PostgrestRequest request, io.ktor.client.request.HttpRequestBuilder builder) { return builder; }
}
