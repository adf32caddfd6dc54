// Stand-in for the in-app-purchase plug-in's Pigeon callback API (outside code): the messenger it sends on and its codec.
package unnamed;

public final class InAppPurchaseApi {
    public static final LazyValue codec = new LazyValue(PigeonCodec::new);

    public final MessageSender messenger;

    public InAppPurchaseApi(MessageSender messenger) {
        this.messenger = messenger;
    }
}
