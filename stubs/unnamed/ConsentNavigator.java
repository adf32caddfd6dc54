// Stand-in for the pay SDK's navigator that opens the consent screen in its host (outside code).
package unnamed;

public final class ConsentNavigator {
    public final NavigationHost host;

    public ConsentNavigator(NavigationHost host) {
        this.host = host;
    }
}
