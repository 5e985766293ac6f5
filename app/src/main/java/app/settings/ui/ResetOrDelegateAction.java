/*
 * Callback that, depending on the reset flag fixed at construction, either resets form state
 * itself or runs another z2.a_2 callback.
 */
package app.settings.ui;

import F.g0_2;
import F.l0_2;

import G2.H_2;

import kotlin.Unit;

public final class ResetOrDelegateAction implements z2.a_2 {
    public final l0_2 counter;
    public final g0_2 dismissState;
    public final g0_2 errorState;
    public final z2.a_2 delegate;
    public final boolean reset;
    public final g0_2 textState;
    
    public ResetOrDelegateAction(final boolean reset, final z2.a_2 delegate, final l0_2 counter, final g0_2 textState, final g0_2 errorState, final g0_2 dismissState) {
        this.reset = reset;
        this.delegate = delegate;
        this.counter = counter;
        this.textState = textState;
        this.errorState = errorState;
        this.dismissState = dismissState;
    }
    
    @Override
    public final Object invoke() {
        // On reset: the counter goes to 0, textState to "", errorState through H_2.h with false,
        // and dismissState through H_2.g with true. The delegate is not called on this branch.
        if (this.reset) {
            this.counter.g(0);
            this.textState.setValue("");
            H_2.h(this.errorState, false);
            H_2.g(this.dismissState, true);
        }
        else {
            // Whatever the delegate returns is dropped; Unit is returned on both branches.
            this.delegate.invoke();
        }
        return Unit.INSTANCE;
    }
}
