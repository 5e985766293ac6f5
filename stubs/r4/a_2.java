// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package r4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class a_2 {
    public java.util.List<? extends java.lang.annotation.Annotation> b;
    public final java.util.List<String> names = new java.util.ArrayList<>();

    public static void b(a_2 builder, String name, SerialDescriptor descriptor, boolean optional, int mask) { builder.names.add(name); }
}
