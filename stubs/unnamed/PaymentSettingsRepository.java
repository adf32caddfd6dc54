// Stand-in for the pay SDK's payment settings store: whether provider cards are enabled (outside code).
package unnamed;

public final class PaymentSettingsRepository {
    public final Source source = new Source();

    public static final class Source {
        public volatile Settings settings = new Settings(true);
    }

    public static final class Settings {
        public final boolean enabled;

        public Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
