/*
 * Restart lambda that passes the captured label, icon and color to h0.c_2.a, using the Composer
 * from its first argument and updated change flags.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class HistoryHeaderContent implements z2.n_2 {

    public final String label;
    public final int changed;
    public final int icon;
    public final long color;

    /**
     * The parameter order here is icon, changed, color, label, which differs from the order
     * h0.c_2.a receives them in invoke. Callers must follow this constructor's order.
     */
    public HistoryHeaderContent(int icon, int changed, long color, String label) {
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long color = this.color;
        h0.c_2.a(this.label, this.icon, color, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
