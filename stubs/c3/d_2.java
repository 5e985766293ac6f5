// Stand-in for an R8-renamed library internal that SwitchLambda or ProviderConfigLambda names; no app job uses it.
package c3;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class d_2 {
    public static SerialDescriptor L(String name, Object kind, SerialDescriptor[] parameters) { return kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor(); }

    public static Object K(String name, Object kind, SerialDescriptor[] parameters, Object builder) { return L(name, kind, parameters); }
}
