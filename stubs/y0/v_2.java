// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package y0;

public class v_2 {
    public t_2 b;
}
