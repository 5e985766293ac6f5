/*
 * Restart lambda that stores a label, an enabled flag, a color, a hint, a single-line flag, five
 * z2.a_2 callbacks, a modifier and two flag words. On invoke it hands all of them, plus the
 * Composer taken from its first argument, to H_2.f; the second argument is not read. H_2.f takes
 * both updated flag words as its last two arguments.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import G2.H_2;

import kotlin.Unit;

public final class ToolbarContent implements z2.n_2 {

    public final String label;
    public final boolean enabled;
    public final long color;
    public final String hint;
    public final boolean singleLine;

    public final z2.a_2 leadingIcon;
    public final z2.a_2 trailingIcon;
    public final z2.a_2 supportingText;
    public final z2.a_2 onValueChange;
    public final z2.a_2 keyboardAction;

    public final R.o_2 modifier;

    /**
     * Two flag words, each passed through updateChangedFlags on every invoke and handed to H_2.f
     * as its final arguments.
     */
    public final int changed;
    public final int changed2;

    /**
     * The parameter order matches the order in which invoke passes the values to H_2.f, with the
     * two flag words last.
     */
    public ToolbarContent(String label, boolean enabled, long color, String hint, boolean singleLine, z2.a_2 leadingIcon, z2.a_2 trailingIcon, z2.a_2 supportingText, z2.a_2 onValueChange, z2.a_2 keyboardAction, R.o_2 modifier, int changed, int changed2) {
        this.label = label;
        this.enabled = enabled;
        this.color = color;
        this.hint = hint;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.onValueChange = onValueChange;
        this.keyboardAction = keyboardAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first flags word gets bit 0 set; changed2 goes through updateChangedFlags as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        z2.a_2 keyboardAction = this.keyboardAction;
        R.o_2 modifier = this.modifier;
        // The argument order must match H_2.f exactly. Neighbouring parameters share types (two
        // Strings, two booleans, five z2.a_2), so a swap would compile but pass the wrong values.
        H_2.f(this.label, this.enabled, this.color, this.hint, this.singleLine, this.leadingIcon, this.trailingIcon, this.supportingText, this.onValueChange, keyboardAction, modifier, composer, updatedChanged, updatedChanged2);
        return Unit.INSTANCE;
    }
}
