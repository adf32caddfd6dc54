// Stand-in for Kotlin's bound function references of the pay SDK's web screens and request chains (outside code).
package unnamed;

public final class BoundFunctionRef extends FunctionReferenceBase implements Continuation {
    // Kinds: 7 setSession, 8 handleWebError, 10 handlePostMessage, 20 createRequest.
    public final int kind;

    public BoundFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags, flags2);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 20) {
            return ((RequestFactory) receiver).createRequest((RequestType) value);
        }
        if (kind == 7) {
            ((PaymentSession) receiver).setSession((String) value);
        } else if (kind == 8) {
            ((PaymentSession) receiver).handleWebError((String) value);
        } else {
            ((PostMessageHandler) receiver).handlePostMessage((String) value);
        }
        return SuspendedValue.INSTANCE;
    }
}
