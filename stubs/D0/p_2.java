// Stand-in for an R8-renamed library internal that LazyItemTypefaceLambda names; no app job uses it.
package D0;

public class p_2 {
}
