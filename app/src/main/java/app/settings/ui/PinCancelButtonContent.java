package app.settings.ui;

import androidx.compose.runtime.Composer;

import D.C_2;

import F.g0_2;

import kotlin.Unit;

public final class PinCancelButtonContent implements z2.n_2 {
    public final g0_2 firstState;
    public final g0_2 secondState;
    public final g0_2 thirdState;

    public PinCancelButtonContent(g0_2 firstState, g0_2 secondState, g0_2 thirdState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer)p1;
        final int intValue = ((Number)p2).intValue();
        if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startReplaceGroup(432596656);
            Object remembered;
            // The action is created only when rememberedValue() returns the Composer.Empty marker. No change
            // check follows, so the states captured first stay in use even if this object later
            // holds different ones.
            if ((remembered = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
                remembered = new ClearFieldsAction(this.firstState, this.secondState, this.thirdState, 1);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            C_2.f((z2.a_2)remembered, null, false, null, null, null, null, null, null, IconButtonContents.navigationIcon, composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }
}
