/*
 * Draws one of four filled vector icons as composable content, picking the pair by variant and the
 * icon within the pair by enabled. Variant 0 uses the VolumeOff and VolumeUp pair, and any other
 * variant uses the Lock and LockOpen pair. Each icon is built on first use and stored in a static
 * field on another class, then read back from that field on later calls. The chosen icon goes to
 * M_2.a together with a Spanish description, a modifier from
 * androidx.compose.foundation.layout.c_2.e(modifier, 20) and a color, all chosen by the same
 * enabled flag.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;

import D.M_2;

import F.d1_2;

import Y.N_2;

import components.OrderActionViews;

import components.OrderItemViews;

import history.HistoryViewModel;

import icons.IconCache;

import java.util.ArrayList;

import kotlin.Unit;

import theme.AppColors;

public final class ToggleIconContent implements z2.n_2 {
    /**
     * Selects the icon pair: 0 picks the sound icons, every other value falls to the default
     * branch and picks the lock icons.
     */
    public final int variant;
    /**
     * When true, the first icon of the pair is drawn (VolumeOff or Lock) with
     * AppColors.toggledOnColor. When false, the second icon is drawn with the pair's own color.
     */
    public final boolean enabled;

    /**
     * The parameter order (enabled, variant) is the reverse of the field order, so callers must
     * pass the boolean first.
     */
    public ToggleIconContent(boolean enabled, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        final R.l_2 modifier = R.l_2.b;
        // The flag is copied to a local once and drives the icon, the description and the color,
        // so all three always agree.
        final boolean enabled = this.enabled;
        // Example: variant 1 with enabled true reaches the default branch and draws the Lock icon
        // with "Salir del modo quiosco" and AppColors.toggledOnColor.
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)p1;
                final int intValue = ((Number)p2).intValue();
                // The body is bypassed only when the low two bits of the flags equal 2 and
                // composer.getSkipping() is true. Any other flag value draws the icon.
                if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    e0.d_2 build;
                    // The lookup in IconCache.volumeOffIcon runs on every call. Only when that
                    // field is null is the path replayed and the result stored, so later calls
                    // reuse the same instance.
                    if (enabled) {
                        build = IconCache.volumeOffIcon;
                        if (build == null) {
                            final e0.c_2 builder = new e0.c_2("Filled.VolumeOff");
                            final int fillType = e0.w_2.a;
                            final N_2 fill = new N_2(Y.t_2.b);
                            final d1_2 path = new d1_2(1, false);
                            path.l(16.5f, 12.0f);
                            path.h(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                            path.o(2.21f);
                            path.k(2.45f, 2.45f);
                            path.h(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
                            path.g();
                            path.l(19.0f, 12.0f);
                            path.h(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
                            path.k(1.51f, 1.51f);
                            // nodes is the same list object held in path.j, so the add below
                            // appends a node between the calls before and after it. Order matters,
                            // because the builder receives this list at the end.
                            final ArrayList nodes = path.j;
                            nodes.add(new e0.h_2(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f));
                            path.h(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
                            path.o(2.06f);
                            path.h(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                            path.g();
                            path.l(4.27f, 3.0f);
                            path.j(3.0f, 4.27f);
                            path.j(7.73f, 9.0f);
                            path.j(3.0f, 9.0f);
                            path.o(6.0f);
                            path.i(4.0f);
                            path.k(5.0f, 5.0f);
                            path.o(-6.73f);
                            path.k(4.25f, 4.25f);
                            path.h(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
                            path.o(2.06f);
                            path.h(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
                            path.j(19.73f, 21.0f);
                            path.j(21.0f, 19.73f);
                            path.k(-9.0f, -9.0f);
                            path.j(4.27f, 3.0f);
                            path.g();
                            path.l(12.0f, 4.0f);
                            path.j(9.91f, 6.09f);
                            path.j(12.0f, 8.18f);
                            path.j(12.0f, 4.0f);
                            path.g();
                            // The finished node list and fill are handed to builder, and
                            // builder.b() produces the icon value that is then cached.
                            e0.c_2.a(builder, nodes, fill);
                            build = builder.b();
                            // After this store, later calls skip the path code. Changing the path
                            // data above has no effect while a non-null value is already held in
                            // this field.
                            IconCache.volumeOffIcon = build;
                        }
                    }
                    else {
                        // The VolumeUp icon is cached in a static field of HistoryViewModel rather
                        // than IconCache. Any code that writes that field changes what is drawn
                        // here.
                        build = HistoryViewModel.volumeUpIcon;
                        if (build == null) {
                            final e0.c_2 builder2 = new e0.c_2("Filled.VolumeUp");
                            final int fillType2 = e0.w_2.a;
                            final N_2 fill2 = new N_2(Y.t_2.b);
                            final d1_2 path2 = new d1_2(1, false);
                            path2.l(3.0f, 9.0f);
                            path2.o(6.0f);
                            path2.i(4.0f);
                            path2.k(5.0f, 5.0f);
                            path2.j(12.0f, 4.0f);
                            path2.j(7.0f, 9.0f);
                            path2.j(3.0f, 9.0f);
                            path2.g();
                            path2.l(16.5f, 12.0f);
                            path2.h(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                            path2.o(8.05f);
                            path2.h(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                            path2.g();
                            path2.l(14.0f, 3.23f);
                            path2.o(2.06f);
                            path2.h(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                            path2.m(-2.11f, 5.85f, -5.0f, 6.71f);
                            path2.o(2.06f);
                            path2.h(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
                            path2.m(-2.99f, -7.86f, -7.0f, -8.77f);
                            path2.g();
                            // path2.j is passed directly, since no node is added to the list by
                            // hand in this path.
                            e0.c_2.a(builder2, path2.j, fill2);
                            build = builder2.b();
                            HistoryViewModel.volumeUpIcon = build;
                        }
                    }
                    // With enabled true the description is "Activar sonido" and the tint is
                    // toggledOnColor. With enabled false it is "Silenciar" with soundIconColor.
                    // The icon and the text are chosen by the same flag, so they stay matched.
                    M_2.a(build, (enabled ? "Activar sonido" : "Silenciar"), androidx.compose.foundation.layout.c_2.e(modifier, 20), (enabled ? AppColors.toggledOnColor : AppColors.soundIconColor), composer, 384, 0);
                }
                return unit;
            }
            // This branch repeats the skip check and the build-once caching of case 0, but for the
            // lock pair.
            default: {
                final Composer composer = (Composer)p1;
                final int intValue2 = ((Number)p2).intValue();
                if ((intValue2 & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    e0.d_2 build2;
                    if (enabled) {
                        // The Lock icon is cached on OrderItemViews.lockIcon. It is rebuilt only
                        // while that field is null.
                        build2 = OrderItemViews.lockIcon;
                        if (build2 == null) {
                            final e0.c_2 builder3 = new e0.c_2("Filled.Lock");
                            final int fillType3 = e0.w_2.a;
                            final N_2 fill3 = new N_2(Y.t_2.b);
                            final d1_2 path3 = new d1_2(1, false);
                            path3.l(18.0f, 8.0f);
                            path3.i(-1.0f);
                            path3.j(17.0f, 6.0f);
                            path3.h(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                            // As in the VolumeOff path, the node list is reached through path3.j.
                            // The e0.k_2 node appended next sits between the calls before and
                            // after it, and that position is kept when the list goes to the
                            // builder.
                            final ArrayList nodes2 = path3.j;
                            nodes2.add(new e0.k_2());
                            path3.o(2.0f);
                            path3.j(6.0f, 8.0f);
                            path3.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path3.o(10.0f);
                            path3.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path3.i(12.0f);
                            path3.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path3.j(20.0f, 10.0f);
                            path3.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path3.g();
                            path3.l(12.0f, 17.0f);
                            path3.h(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                            path3.m(0.9f, -2.0f, 2.0f, -2.0f);
                            path3.m(2.0f, 0.9f, 2.0f, 2.0f);
                            path3.m(-0.9f, 2.0f, -2.0f, 2.0f);
                            path3.g();
                            path3.l(15.1f, 8.0f);
                            path3.j(8.9f, 8.0f);
                            path3.j(8.9f, 6.0f);
                            path3.h(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                            path3.h(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                            path3.o(2.0f);
                            path3.g();
                            e0.c_2.a(builder3, nodes2, fill3);
                            build2 = builder3.b();
                            OrderItemViews.lockIcon = build2;
                        }
                    }
                    else {
                        // LockOpen is read from and stored into OrderActionViews.lockOpenIcon, so
                        // each of the four icons has its own static field on a different class.
                        build2 = OrderActionViews.lockOpenIcon;
                        if (build2 == null) {
                            final e0.c_2 builder4 = new e0.c_2("Filled.LockOpen");
                            final int fillType4 = e0.w_2.a;
                            final N_2 fill4 = new N_2(Y.t_2.b);
                            final d1_2 path4 = new d1_2(1, false);
                            path4.l(12.0f, 17.0f);
                            path4.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path4.m(-0.9f, -2.0f, -2.0f, -2.0f);
                            path4.m(-2.0f, 0.9f, -2.0f, 2.0f);
                            path4.m(0.9f, 2.0f, 2.0f, 2.0f);
                            path4.g();
                            path4.l(18.0f, 8.0f);
                            path4.i(-1.0f);
                            path4.j(17.0f, 6.0f);
                            path4.h(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                            final ArrayList nodes3 = path4.j;
                            // This appended node follows the same pattern as in the Lock path:
                            // added straight into path4.j so it lands at this position in the
                            // sequence.
                            nodes3.add(new e0.k_2());
                            path4.i(1.9f);
                            path4.h(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                            path4.h(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                            path4.o(2.0f);
                            path4.j(6.0f, 8.0f);
                            path4.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path4.o(10.0f);
                            path4.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path4.i(12.0f);
                            path4.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path4.j(20.0f, 10.0f);
                            path4.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path4.g();
                            path4.l(18.0f, 20.0f);
                            path4.j(6.0f, 20.0f);
                            path4.j(6.0f, 10.0f);
                            path4.i(12.0f);
                            path4.o(10.0f);
                            path4.g();
                            e0.c_2.a(builder4, nodes3, fill4);
                            build2 = builder4.b();
                            // Storing the built icon here means the LockOpen path above runs at
                            // most until a non-null value is held in this field.
                            OrderActionViews.lockOpenIcon = build2;
                        }
                    }
                    // With enabled true the description is "Salir del modo quiosco" and the tint
                    // is toggledOnColor. Otherwise it is "Activar modo quiosco" with
                    // kioskIconColor. The same modifier and size argument (20) as in case 0 are
                    // used, so both pairs render at matching size.
                    M_2.a(build2, (enabled ? "Salir del modo quiosco" : "Activar modo quiosco"), androidx.compose.foundation.layout.c_2.e(modifier, 20), (enabled ? AppColors.toggledOnColor : AppColors.kioskIconColor), composer, 384, 0);
                }
                return unit;
            }
        }
    }
}
