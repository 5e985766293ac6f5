/*
 * Callback that clears a form's state. It calls H_2.g on textState with false, sets valueState to
 * the empty string, calls H_2.h on errorState with false, then returns Unit.
 */
package app.settings.ui;

import F.g0_2;

import G2.H_2;

import kotlin.Unit;

public final class ClearFieldsAction implements z2.a_2 {

    public final g0_2 errorState;
    public final int mode;
    public final g0_2 textState;
    public final g0_2 valueState;

    public ClearFieldsAction(g0_2 textState, g0_2 valueState, g0_2 errorState, int mode) {
        this.mode = mode;
        this.textState = textState;
        this.valueState = valueState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same three steps in the same order, so any mode value, not just 0,
        // gives the same result.
        switch (this.mode) {
            case 0:
                H_2.g(this.textState, false);
                this.valueState.setValue("");
                H_2.h(this.errorState, false);
                return Unit.INSTANCE;
            default:
                H_2.g(this.textState, false);
                this.valueState.setValue("");
                H_2.h(this.errorState, false);
                return Unit.INSTANCE;
        }
    }
}
