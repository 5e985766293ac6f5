// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package y0;

public class t_2 {
    public int b;
}
