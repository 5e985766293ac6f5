package R;

import androidx.compose.ui.Modifier;

/** A Compose Modifier as the settings/ui classes pass it. */
public class o_2 {
    public final Modifier a;

    public o_2(Modifier modifier) {
        this.a = modifier;
    }
}
