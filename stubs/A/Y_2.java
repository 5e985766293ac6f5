// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package A;

public class Y_2 {
    public Object j_3;

    public Object P() { return this; }
}
