// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package p4;

public class f_2 {
}
