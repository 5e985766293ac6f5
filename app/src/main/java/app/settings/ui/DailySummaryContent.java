/*
 * Restart lambda that takes a Composer as its first argument and calls B2.a_2.d with the captured
 * size, weight and modifier plus updated change flags; the second argument is not read.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DailySummaryContent implements z2.n_2 {

    public final double weight;
    public final int changed;
    public final int size;
    public final R.o_2 modifier;

    public DailySummaryContent(int size, double weight, R.o_2 modifier, int changed) {
        this.size = size;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before the update, e.g. a stored changed of 4 goes in as 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        double weight = this.weight;
        R.o_2 modifier = this.modifier;
        B2.a_2.d(this.size, weight, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
