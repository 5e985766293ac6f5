// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package u4;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface s_2 {
    String[] names();
}
