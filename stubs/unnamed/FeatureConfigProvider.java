// Stand-in for the pay SDK's remote feature configuration (outside code, not served by any registry).
package unnamed;

public final class FeatureConfigProvider {
    public volatile Config config = new Config(false, false);

    public static final class Config {
        public final boolean enabled;
        public final boolean loyaltyEnabled;

        public Config(boolean enabled, boolean loyaltyEnabled) {
            this.enabled = enabled;
            this.loyaltyEnabled = loyaltyEnabled;
        }
    }

    public final Config get() {
        return config;
    }
}
