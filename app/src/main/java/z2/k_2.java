package z2;

/** Kotlin's Function1 under the name the settings/ui classes use. */
public interface k_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
