// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package y0;

public class m_2 {
    public final java.util.ArrayList<Object> h = new java.util.ArrayList<>();
}
