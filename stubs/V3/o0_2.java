// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package V3;

public class o0_2 {
}
