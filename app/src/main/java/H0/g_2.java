/*
 * Publishes n_2.a as one static o_2 value, set when the class loads.
 */
package H0;

import V3.M_2;
import V3.o0_2;

import a4.n_2;

public abstract class g_2 {
    public static final o0_2 a;

    static {
        c4.e_2 dispatcher = M_2.a;
        a = n_2.a;
    }
}
