// Stand-in for an R8-renamed library internal that ProviderConfigLambda names; no app job uses it.
package u4;

public class d_2 {
    public Config a = new Config();

    public static class Config {
        public boolean m;
    }
}
