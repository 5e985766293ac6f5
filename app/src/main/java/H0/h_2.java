/*
 * Creates one shared Y_2 at class load; its j_3 gets P() only when d1.i_2.c() is true, otherwise
 * null.
 */
package H0;

import A.Y_2;

public final class h_2 {
    public static final Y_2 a;

    static {
        Y_2 status = new Y_2();
        status.j_3 = d1.i_2.c() ? status.P() : null;
        a = status;
    }
}
