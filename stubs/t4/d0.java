// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package t4;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class d0 {
    public final String[] e;
    public final SerialDescriptor[] descriptors;
    private int added;

    public d0(String name, int size) {
        this.e = new String[size];
        this.descriptors = new SerialDescriptor[size];
    }

    public SerialDescriptor getElementDescriptor(int index) { return descriptors[index]; }

    public void k(String name, boolean optional) { e[added++] = name; }
}
