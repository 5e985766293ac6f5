// Stand-in for an R8-renamed library internal that LazyItemTypefaceLambda names; no app job uses it.
package D0;

public class l_2 {
    public final Object m;

    public l_2(N_2 result, Object previous) { this.m = previous; }
}
