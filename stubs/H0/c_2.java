// Stand-in for an R8-renamed library internal that LazyItemTypefaceLambda names; no app job uses it.
package H0;

public class c_2 {
    public Object n;
    public Object s;
}
