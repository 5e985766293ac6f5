/*
 * Restart lambda that forwards the captured text, items, color, font size, line limit, click
 * handler and modifier to h0.c_2.g, in that order. The Composer comes from its first argument, and
 * the change flags are updated; the second argument is not read.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class HistoryRowContent implements z2.n_2 {

    public final int changed;
    public final long color;
    public final int fontSize;
    public final List items;
    public final int maxLines;
    public final z2.k_2 onClick;
    public final R.o_2 modifier;
    public final C1.a_2 text;

    /**
     * The items list is kept by reference, so changes made to that list later are seen by the next
     * invoke.
     */
    public HistoryRowContent(C1.a_2 text, List items, long color, int fontSize, int maxLines, z2.k_2 onClick, R.o_2 modifier, int changed) {
        this.text = text;
        this.items = items;
        this.color = color;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // There is only one flag word, and bit 0 is set in it before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        C1.a_2 text = this.text;
        List items = this.items;
        long color = this.color;
        int fontSize = this.fontSize;
        h0.c_2.g(text, items, color, fontSize, this.maxLines, this.onClick, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
