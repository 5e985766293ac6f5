package app.settings.ui;

import androidx.compose.runtime.Composer;

import D.C_2;

import F.g0_2;

import kotlin.Unit;

/**
 * Emits a button whose click action is kept by the composer between calls and rebuilt only under
 * the condition below.
 */
public final class PinConfirmButtonContent implements z2.n_2 {
    public final String title;
    public final z2.a_2 content;
    public final g0_2 first;
    public final g0_2 second;
    public final g0_2 third;

    public PinConfirmButtonContent(String title, z2.a_2 content, g0_2 first, g0_2 second, g0_2 third) {
        this.title = title;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer)p1;
        final int intValue = ((Number)p2).intValue();
        if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceGroup(432584164);
            // The non-short-circuit | makes both composer.changed calls run even when the first reports
            // a change. Only title and content are checked, so new first, second or third values
            // alone do not rebuild the action.
            final boolean changed = composer.changed(this.title) | composer.changed(this.content);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SectionClickAction(this.title, this.content, this.first, this.second, this.third);
                composer.updateRememberedValue(remembered);
            }
            final z2.a_2 onClick = (z2.a_2)remembered;
            // This call pairs with startReplaceGroup above; keep both around the remember block.
            composer.endReplaceGroup();
            C_2.f(onClick, null, false, null, null, null, null, null, null, IconButtonContents.sectionIcon, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
