// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package Y;

public class q_2 {
    public void i(float dx, float dy) {
    }
}
