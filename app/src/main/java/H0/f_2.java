/*
 * Holds an o_2 stored under its g0_2 supertype, paired with a Y_2.
 */
package H0;

import A.Y_2;

import F.g0_2;
import F.o0_2;

public final class f_2 {
    public final g0_2 a;
    public final Y_2 b;
    
    public f_2(final o0_2 a, final Y_2 b) {
        this.a = a;
        this.b = b;
    }
}
