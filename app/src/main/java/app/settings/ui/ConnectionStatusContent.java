/*
 * Restart lambda that takes a Composer as its first argument and calls a.a_2.a again with the
 * captured enabled flag and modifier; the second argument is not read.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ConnectionStatusContent implements z2.n_2 {

    public final int changed;
    public final boolean enabled;
    public final R.o_2 modifier;

    public ConnectionStatusContent(boolean enabled, R.o_2 modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the stored flags is set before updateChangedFlags adjusts them, e.g. a stored 6
        // is passed in as 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        R.o_2 modifier = this.modifier;
        a.a_2.a(this.enabled, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
