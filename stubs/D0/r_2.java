// Stand-in for an R8-renamed library internal that LazyItemTypefaceLambda names; no app job uses it.
package D0;

public interface r_2 {
    N_2 b(p_2 family, A_2 weight, int style, int synthesis);
}
