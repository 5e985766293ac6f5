// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package t4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class q0_2 {
    public static SerialDescriptor b = kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor();
}
