// Stand-in for an R8-renamed library internal that SwitchLambda or ProviderConfigLambda names; no app job uses it.
package r4;

public class j_2 {
    public static final Object b = new Object();
}
