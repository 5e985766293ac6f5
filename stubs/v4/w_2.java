// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package v4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class w_2 {
    public static void r(SerialDescriptor descriptor, u4.d_2 json) {
    }

    public static void h(java.util.Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) { map.put(name, index); }
}
