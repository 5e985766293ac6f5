/*
 * Holds five shared N.b_2 values built at class load, each from false, its own fixed int and a
 * content lambda. Three wrap the refresh, history and exit instances of ToolbarIconContent, and
 * two wrap ScreenContent lambdas.
 */
package app.settings.ui;

public abstract class ToolbarLambdas {
    public static final N.b_2 exitLambda;
    public static final N.b_2 historyLambda;
    public static final N.b_2 thirdLambda;
    public static final N.b_2 fourthLambda;
    public static final N.b_2 refreshLambda;
    
    static {
        refreshLambda = new N.b_2(false, 809797343, ToolbarIconContent.refresh);
        historyLambda = new N.b_2(false, 759352743, ToolbarIconContent.history);
        thirdLambda = new N.b_2(false, 603432394, ScreenContent.toolbarThird);
        fourthLambda = new N.b_2(false, -1677689524, ScreenContent.toolbarFourth);
        exitLambda = new N.b_2(false, -1286019951, ToolbarIconContent.exit);
    }
}
