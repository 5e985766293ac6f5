/*
 * Text-drawing helpers. a() reads an optional mode from a config. b() draws a layout's items one
 * under another on a shared q_2. c() maps a float alpha in 0 to 1 onto a TextPaint's 0 to 255
 * alpha.
 */
package H0;

import Y.K_2;
import Y.o_2;
import Y.q_2;

import android.text.TextPaint;

import java.util.ArrayList;

import y0.H_2;
import y0.m_2;
import y0.t_2;
import y0.v_2;

public abstract class i_2 {
    /**
     * Shared j_2 whose getValue always yields false.
     */
    public static final j_2 a = new j_2(false);
    
    /**
     * Returns false only when source.c and its b are both non-null and the y0.i_2 built from
     * inner.b has a equal to 1; any null along the way gives true.
     */
    public static final boolean a(final H_2 source) {
        final v_2 config = source.c;
        t_2 inner;
        y0.i_2 mode;
        if (config != null && (inner = config.b) != null) {
            mode = new y0.i_2(inner.b);
        }
        else {
            mode = null;
        }
        return !(mode != null && mode.a == 1);
    }
    
    public static final void b(final m_2 layout, final q_2 target, final o_2 fill, final float alpha, final K_2 effect, final K0.j_2 decoration, final a0.e_2 style, final int flags) {
        final ArrayList items = layout.h;
        // The size is read once before the loop, so only items present at the start are drawn,
        // each with the same fill, alpha, effect, decoration, style and flags.
        for (int size = items.size(), i = 0; i < size; ++i) {
            final y0.o_2 item = (y0.o_2) items.get(i);
            item.a.g(target, fill, alpha, effect, decoration, style, flags);
            // move down by the height of the item just drawn
            target.i(0.0f, item.a.b());
        }
    }
    
    public static final void c(final TextPaint textPaint, float alpha) {
        // NaN leaves the paint's alpha untouched; other values are clamped to 0..1 first, e.g. -2
        // gives 0 and 3 gives 255.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0f) {
                alpha = 0.0f;
            }
            float clamped = alpha;
            if (alpha > 1.0f) {
                clamped = 1.0f;
            }
            // Rounds to the nearest step, e.g. 0.5 * 255 = 127.5, which becomes 128.
            textPaint.setAlpha(Math.round(clamped * 255));
        }
    }
}
