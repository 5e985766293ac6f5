/*
 * Holds two shared N.b_2 values, built at class load from false, a fixed int each, and
 * ScreenContent.secondaryFirst or ScreenContent.secondarySecond.
 */
package app.settings.ui;

public abstract class SecondaryLambdas {
    public static final N.b_2 firstLambda;
    public static final N.b_2 secondLambda;
    
    static {
        firstLambda = new N.b_2(false, 493543568, ScreenContent.secondaryFirst);
        secondLambda = new N.b_2(false, 368975715, ScreenContent.secondarySecond);
    }
}
