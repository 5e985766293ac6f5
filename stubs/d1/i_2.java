// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package d1;

public class i_2 {
    public static boolean c() { return false; }
}
