// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package t4;

public class Z_2 {
}
