// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package io.github.jan.supabase.postgrest.request;

public class PostgrestRequest {
}
