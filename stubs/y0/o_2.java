// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package y0;

public class o_2 {
    public Paragraph a;

    public interface Paragraph {
        void g(Y.q_2 canvas, Y.o_2 brush, float alpha, Y.K_2 shadow, K0.j_2 decoration, a0.e_2 style, int blendMode);

        float b();
    }
}
