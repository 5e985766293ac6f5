// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package y0;

public class i_2 {
    public final int a;

    public i_2(int a) { this.a = a; }
}
