package z2;

/** Kotlin's Function2 under the name the settings/ui classes use. */
public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
