// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package a4;

public class n_2 {
    public static final V3.o0_2 a = new V3.o0_2();
}
