/*
 * Constant holder whose getValue always returns, boxed, the boolean given to the constructor.
 */
package H0;

import F.e1_2;

public final class j_2 implements e1_2 {
    public final boolean j;
    
    public j_2(final boolean j) {
        this.j = j;
    }
    
    @Override
    public final Object getValue() {
        return this.j;
    }
}
