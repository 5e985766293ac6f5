// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package r4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class g_2 {
    public String[] f = new String[0];
    public SerialDescriptor[] g = new SerialDescriptor[0];
}
