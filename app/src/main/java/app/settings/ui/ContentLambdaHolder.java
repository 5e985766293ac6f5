/*
 * Holds one shared N.b_2, built at class load from false, 933172742 and ScreenContent.main.
 */
package app.settings.ui;

public abstract class ContentLambdaHolder {
    public static final N.b_2 contentLambda;
    
    static {
        contentLambda = new N.b_2(false, 933172742, ScreenContent.main);
    }
}
