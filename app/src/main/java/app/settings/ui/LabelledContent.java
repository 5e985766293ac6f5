/*
 * Holds six values captured at construction and, when invoked with a Composer, passes five of them
 * unchanged to LabelViews.label, along with the changed flags adjusted by invoke, then returns
 * Unit.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.LabelViews;

import kotlin.Unit;

/**
 * Forwards the captured arguments to LabelViews.label.
 */
public final class LabelledContent implements z2.n_2 {
    public final String label;
    public final long tint;
    public final int flags;
    public final int count;
    public final R.o_2 shape;
    /**
     * These flags are never passed through as stored; invoke sets bit 0 and runs the result
     * through updateChangedFlags first.
     */
    public final int changedFlags;

    public LabelledContent(String label, long tint, int flags, int count, R.o_2 shape, int changedFlags) {
        this.label = label;
        this.tint = tint;
        this.flags = flags;
        this.count = count;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; p2's
        // value is otherwise unused.
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        Unit instance = Unit.INSTANCE;
        // Bit 0 is forced on first, so for example 2 becomes 3 before updateChangedFlags.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final String label = this.label;
        final int count = this.count;
        final R.o_2 shape = this.shape;
        // The five captured values keep constructor order, followed by the composer and the
        // adjusted flags.
        LabelViews.label(label, this.tint, this.flags, count, shape, composer, updated);
        return instance;
    }
}
