// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package t4;

import kotlinx.serialization.KSerializer;

public class r0 {
    public KSerializer<?> a;
    public KSerializer<?> b;
    public KSerializer<?> c;
}
