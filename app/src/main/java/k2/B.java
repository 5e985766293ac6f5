package k2;

/** The value the settings/ui lambdas return where Kotlin returns Unit. */
public final class B {
    public static final B a = new B();

    private B() {
    }
}
