// Stand-in for the pay SDK's state of the app store's app on the device: this class itself means not available (outside code).
package unnamed;

public class RuStoreState {
}
