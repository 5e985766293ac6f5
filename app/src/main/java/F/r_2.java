package F;

import androidx.compose.runtime.Composer;

/** The Compose composer, under the short names that the settings/ui classes call. */
public final class r_2 {
    public final Composer a;

    public r_2(Composer composer) {
        this.a = composer;
    }

    public boolean y() {
        return a.getSkipping();
    }

    public void N() {
        a.skipToGroupEnd();
    }

    public void S(int key) {
        a.startReplaceGroup(key);
    }

    public void q(boolean node) {
        if (node) a.endNode(); else a.endReplaceGroup();
    }

    public Object I() {
        return a.rememberedValue();
    }

    public void c0(Object value) {
        a.updateRememberedValue(value);
    }

    public boolean g(Object value) {
        return a.changed(value);
    }
}
