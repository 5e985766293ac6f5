// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package c4;

public class e_2 {
}
