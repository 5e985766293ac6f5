// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package V3;

public class M_2 {
    public static final c4.e_2 a = new c4.e_2();
}
