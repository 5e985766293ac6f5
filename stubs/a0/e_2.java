// Stand-in for an R8-renamed library internal that H0 names; no app job uses it.
package a0;

public class e_2 {
}
