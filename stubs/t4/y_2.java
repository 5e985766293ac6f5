// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package t4;

public class y_2 extends d0 {
    public y_2(String name, int size) { super(name, size); }
}
