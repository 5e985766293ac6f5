package app.settings.ui;

import D.C_2;

import F.g0_2;

import k2.B;

/**
 * Emits a button whose click action is kept by the composer between calls and rebuilt only under
 * the condition below.
 */
public final class SettingsSectionContent implements z2.n_2 {
    public final String title;
    public final z2.a_2 content;
    public final g0_2 first;
    public final g0_2 second;
    public final g0_2 third;

    public SettingsSectionContent(String title, z2.a_2 content, g0_2 first, g0_2 second, g0_2 third) {
        this.title = title;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final F.r_2 composer = (F.r_2)p1;
        final int intValue = ((Number)p2).intValue();
        if ((intValue & 0x3) == 0x2 && composer.y()) {
            composer.N();
        }
        else {
            composer.S(432584164);
            // The non-short-circuit | makes both composer.g calls run even when the first reports
            // a change. Only title and content are checked, so new first, second or third values
            // alone do not rebuild the action.
            final boolean changed = composer.g(this.title) | composer.g(this.content);
            Object remembered = composer.I();
            if (changed || remembered == F.m_2.a) {
                remembered = new SectionClickAction(this.title, this.content, this.first, this.second, this.third);
                composer.c0(remembered);
            }
            final z2.a_2 onClick = (z2.a_2)remembered;
            // This call pairs with composer.S above; keep both around the remember block.
            composer.q(false);
            C_2.f(onClick, null, false, null, null, null, null, null, null, IconButtonContents.sectionIcon, composer, 805306368, 510);
        }
        return B.a;
    }
}
