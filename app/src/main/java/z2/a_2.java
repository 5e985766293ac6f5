package z2;

/** Kotlin's Function0 under the name the settings/ui classes use. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
