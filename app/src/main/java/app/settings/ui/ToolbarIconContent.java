/*
 * Three shared composable lambdas, chosen by mode. Mode 0 draws the vector image named
 * "Filled.Refresh", mode 1 the one named "Filled.History", and any other value a line of text
 * through P0_2.b. Modes 0 and 1 build their image from path commands on first use, cache it in a
 * static field (a.a_2.a or H_2.d), then draw it through M_2.a with tint I1.a_2.f and the base
 * modifier passed through layout.c_2.e with 20. Each branch first tests the incoming flags and
 * lets the Composer skip its group when allowed.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;

import D.M_2;
import D.P0_2;

import F.d1_2;

import G2.H_2;

import Y.N_2;

import java.util.ArrayList;

import kotlin.Unit;

public final class ToolbarIconContent implements z2.n_2 {

    /**
     * Created at class load with modes 0, 1 and 2. The constructor is public, and any other int
     * falls through to the default branch.
     */
    public static final ToolbarIconContent exit;
    public static final ToolbarIconContent history;
    public static final ToolbarIconContent refresh;
    public final int mode;

    static {
        refresh = new ToolbarIconContent(0);
        history = new ToolbarIconContent(1);
        exit = new ToolbarIconContent(2);
    }

    public ToolbarIconContent(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Base modifier that both icon branches extend with the 20 size step.
        R.l_2 baseModifier = R.l_2.b;
        Unit unit = Unit.INSTANCE;
        // In every branch, obj is the Composer and obj2 a boxed Number holding flags.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // nothing changed and the composer may skip
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    e0.d_2 icon = a.a_2.a;
                    // the icon is built once and cached
                    if (icon == null) {
                        e0.c_2 builder = new e0.c_2("Filled.Refresh");
                        int defaultValue = e0.w_2.a;
                        N_2 fill = new N_2(Y.t_2.b);
                        // Commands are appended to path.j in call order. The e0.h_2 and e0.q_2
                        // nodes added straight to that list go in between, so their position among
                        // the calls decides the drawn shape.
                        d1_2 path = new d1_2(1, false);
                        path.l(17.65f, 6.35f);
                        ArrayList nodes = path.j;
                        nodes.add(new e0.h_2(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f));
                        path.h(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        path.m(3.57f, 8.0f, 7.99f, 8.0f);
                        path.h(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        path.i(-2.08f);
                        path.h(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path.h(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path.m(2.69f, -6.0f, 6.0f, -6.0f);
                        path.h(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path.j(13.0f, 11.0f);
                        path.i(7.0f);
                        nodes.add(new e0.q_2());
                        path.k(-2.35f, 2.35f);
                        path.g();
                        // The finished node list and the fill go to the builder here; b() is
                        // called only after this step.
                        e0.c_2.a(builder, nodes, fill);
                        // The chained assignment stores the image in a.a_2.a, so later invocations
                        // skip the path-building steps above.
                        icon = a.a_2.a = builder.b();
                    }
                    long tint = I1.a_2.f;
                    // The content text and the flag ints 3504 and 0 are passed as fixed values.
                    M_2.a(icon, "Actualizar", androidx.compose.foundation.layout.c_2.e(baseModifier, 20), tint, composer, 3504, 0);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Same skip test as mode 0: the low two bits must equal 2, e.g. flags 6 (binary
                // 110) pass while 4 or 7 do not, and composer.getSkipping() must also be true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    e0.d_2 icon = H_2.d;
                    // Same lazy build as mode 0, but the cache is H_2.d, written in a separate
                    // statement after b().
                    if (icon == null) {
                        e0.c_2 builder = new e0.c_2("Filled.History");
                        int defaultValue = e0.w_2.a;
                        N_2 fill = new N_2(Y.t_2.b);
                        d1_2 path = new d1_2(1, false);
                        path.l(13.0f, 3.0f);
                        path.h(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        path.j(1.0f, 12.0f);
                        path.k(3.89f, 3.89f);
                        path.k(0.07f, 0.14f);
                        path.j(9.0f, 12.0f);
                        path.j(6.0f, 12.0f);
                        path.h(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        path.m(7.0f, 3.13f, 7.0f, 7.0f);
                        path.m(-3.13f, 7.0f, -7.0f, 7.0f);
                        path.h(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        path.k(-1.42f, 1.42f);
                        ArrayList nodes = path.j;
                        nodes.add(new e0.h_2(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f));
                        path.h(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        path.m(-4.03f, -9.0f, -9.0f, -9.0f);
                        // g() closes the first subpath; a second subpath then starts at (12, 8)
                        // and is closed by the later g() before the nodes are handed to the
                        // builder.
                        path.g();
                        path.l(12.0f, 8.0f);
                        path.o(5.0f);
                        path.k(4.28f, 2.54f);
                        path.k(0.72f, -1.21f);
                        path.k(-3.5f, -2.08f);
                        path.j(13.5f, 8.0f);
                        path.j(12.0f, 8.0f);
                        path.g();
                        e0.c_2.a(builder, nodes, fill);
                        icon = builder.b();
                        H_2.d = icon;
                    }
                    long tint = I1.a_2.f;
                    M_2.a(icon, "Historial", androidx.compose.foundation.layout.c_2.e(baseModifier, 20), tint, composer, 3504, 0);
                }
                return unit;
            }
            // Covers mode 2 and any other value. It draws the given text through P0_2.b, with the
            // remaining arguments passed as zero, null or false, and fixed flag ints.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    P0_2.b("Salir del modo quiosco", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
        }
    }
}
