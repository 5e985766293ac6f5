/*
 * Holds the arguments of one OrderItemViews.orderItem call so that call can be repeated with a
 * composer. orderItem hands a new instance, built from its own arguments, to restartable. invoke
 * casts the first argument to Composer and unboxes the second without using it. It then sets bit 0
 * of the stored flags and passes everything else through unchanged.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import components.OrderItemViews;

import kotlin.Unit;

import app.kds.model.DisplayOrder;

/**
 * Forwards the captured arguments unchanged to OrderItemViews.orderItem, apart from the flags
 * adjusted below.
 */
public final class OrderCardContent implements z2.n_2 {
    /**
     * The order the card shows.
     */
    public final DisplayOrder painter;
    public final long tint;
    /**
     * orderItem fills width with the minutes shown on the card and height with its flags argument.
     */
    public final int width;
    public final int height;
    public final z2.a_2 onClick;
    public final R.o_2 shape;
    public final int changedFlags;

    public OrderCardContent(DisplayOrder painter, long tint, int width, int height, z2.a_2 onClick, R.o_2 shape, int changedFlags) {
        this.painter = painter;
        this.tint = tint;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        Unit instance = Unit.INSTANCE;
        // Bit 0 is always set before updateChangedFlags is applied; for example, 4 becomes 5 and 5 stays 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final z2.a_2 onClick = this.onClick;
        final R.o_2 shape = this.shape;
        // Arguments must keep orderItem's parameter order: swapping width and height would swap
        // the minutes and the flags.
        OrderItemViews.orderItem(this.painter, this.tint, this.width, this.height, onClick, shape, composer, updated);
        return instance;
    }
}
