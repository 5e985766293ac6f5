/*
 * A ClickableSpan that keeps an l_2 and, when clicked, only calls getClass() on it, which throws
 * if it is null.
 */
package H0;

import android.text.style.ClickableSpan;
import android.view.View;

import y0.l_2;

public final class e_2 extends ClickableSpan {
    public final l_2 a;
    
    public e_2(final l_2 a) {
        this.a = a;
    }
    
    @Override
    public final void onClick(final View view) {
        this.a.getClass();
    }
}
