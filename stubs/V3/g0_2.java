// Stand-in for an R8-renamed library internal that SwitchLambda names; no app job uses it.
package V3;

public class g0_2 {
}
