package app.settings.ui;

import D.C_2;

import F.g0_2;

import k2.B;

public final class ScreenNavigationContent implements z2.n_2 {
    public final g0_2 firstState;
    public final g0_2 secondState;
    public final g0_2 thirdState;

    public ScreenNavigationContent(g0_2 firstState, g0_2 secondState, g0_2 thirdState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final F.r_2 composer = (F.r_2)p1;
        final int intValue = ((Number)p2).intValue();
        if ((intValue & 0x3) == 0x2 && composer.y()) {
            composer.N();
        }
        else {
            composer.S(432596656);
            Object remembered;
            // The action is created only when composer.I() returns the F.m_2.a marker. No change
            // check follows, so the states captured first stay in use even if this object later
            // holds different ones.
            if ((remembered = composer.I()) == F.m_2.a) {
                remembered = new ClearFieldsAction(this.firstState, this.secondState, this.thirdState, 1);
                composer.c0(remembered);
            }
            composer.q(false);
            C_2.f((z2.a_2)remembered, null, false, null, null, null, null, null, null, IconButtonContents.navigationIcon, composer, 805306374, 510);
        }
        return B.a;
    }
}
