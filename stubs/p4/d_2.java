// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package p4;

public class d_2 {
    public Named a;

    public interface Named {
        String m();
    }
}
