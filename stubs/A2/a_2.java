// Stand-in for an R8-renamed library internal that H.c_2 names; no app job uses it.
package A2;

public interface a_2 {
}
