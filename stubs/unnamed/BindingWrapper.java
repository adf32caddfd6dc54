// Stand-in for the pay plug-in's wrapper of the activity binding it hands to a purchase (outside code).
package unnamed;

public final class BindingWrapper {
    public final PluginBinding binding;

    public BindingWrapper(PluginBinding binding) {
        this.binding = binding;
    }
}
