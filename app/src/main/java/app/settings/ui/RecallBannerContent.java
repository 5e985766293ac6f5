/*
 * Holds the arguments of one OrderActionViews.orderActions call so the recall banner can be
 * redrawn with the same values. orderActions hands a new instance to restartable on each call.
 * invoke casts the first argument to Composer and reads the second as an Integer without using its
 * value. It forwards the captured values with bit 0 of the flags set.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import components.OrderActionViews;

import kotlin.Unit;

import app.kds.model.DisplayOrder;

/**
 * Forwards the captured arguments to OrderActionViews.orderActions, with the flags adjusted below.
 */
public final class RecallBannerContent implements z2.n_2 {
    public final DisplayOrder painter;
    /**
     * orderActions fills this with the seconds left shown in the banner.
     */
    public final int flags;
    /**
     * primary drives the banner's first text button and secondary drives its second.
     */
    public final z2.a_2 primary;
    public final z2.a_2 secondary;
    public final R.o_2 shape;
    public final int changedFlags;

    public RecallBannerContent(DisplayOrder painter, int flags, z2.a_2 primary, z2.a_2 secondary, R.o_2 shape, int changedFlags) {
        this.painter = painter;
        this.flags = flags;
        this.primary = primary;
        this.secondary = secondary;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        Unit instance = Unit.INSTANCE;
        // Bit 0 is forced on, so for example 6 becomes 7, before updateChangedFlags is applied.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final z2.a_2 secondary = this.secondary;
        final R.o_2 shape = this.shape;
        // Argument order must match orderActions' parameters exactly.
        OrderActionViews.orderActions(this.painter, this.flags, this.primary, secondary, shape, composer, updated);
        return instance;
    }
}
