/*
 * Callback that counts invocations while enabled; when the count reaches five, it resets the
 * counter and form state and shows a flag.
 */
package app.settings.ui;

import F.g0_2;
import F.l0_2;

import G2.H_2;

import kotlin.Unit;

public final class RetryCounterAction implements z2.a_2 {
    public final l0_2 counter;
    public final boolean enabled;
    public final g0_2 errorState;
    public final g0_2 textState;
    public final g0_2 visibleState;
    
    public RetryCounterAction(final boolean enabled, final l0_2 counter, final g0_2 textState, final g0_2 errorState, final g0_2 visibleState) {
        this.enabled = enabled;
        this.counter = counter;
        this.textState = textState;
        this.errorState = errorState;
        this.visibleState = visibleState;
    }
    
    @Override
    public final Object invoke() {
        // When enabled is false, the call changes nothing and just returns Unit.
        if (this.enabled) {
            final l0_2 counter = this.counter;
            // Adds one per call, e.g. 4 becomes 5, so the check below resets it to 0. Because the
            // test uses >=, a counter already above 4 before the call also resets.
            counter.g(counter.f() + 1);
            if (counter.f() >= 5) {
                counter.g(0);
                this.textState.setValue("");
                H_2.h(this.errorState, false);
                // State changes run only after the counter is back at 0: textState is cleared,
                // H_2.h sets errorState false, and H_2.g sets visibleState true.
                H_2.g(this.visibleState, true);
            }
        }
        return Unit.INSTANCE;
    }
}
