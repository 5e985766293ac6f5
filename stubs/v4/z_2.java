// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package v4;

public class z_2 {
    public final java.util.ArrayList<Object> a = new java.util.ArrayList<>();
    public final java.util.Map<String, kotlinx.serialization.json.JsonElement> written = new java.util.HashMap<>();

    public void O(String key, kotlinx.serialization.json.JsonElement node) { written.put(key, node); }
}
