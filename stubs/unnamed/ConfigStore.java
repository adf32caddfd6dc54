// Stand-in for the pay SDK's client configuration store, which the web screens' view models read (outside code).
package unnamed;

public final class ConfigStore {
    public final ConfigFlow configFlow;

    public ConfigStore(ConfigState initial) {
        this.configFlow = new ConfigFlow(initial);
    }
}
