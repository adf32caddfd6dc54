// Stand-in for Kotlin's bound references without arguments of the pay SDK's result web screen (outside code).
package unnamed;

public final class ActionReference extends FunctionReferenceBase {
    // Kinds: 1 handleSuccessPassing, 2 close.
    public final int kind;

    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags, flags2);
        this.kind = kind;
    }

    public Object invoke() {
        if (kind == 1) {
            ((PaymentResultHandler) receiver).handleSuccessPassing();
        } else {
            ((PaymentResultHandler) receiver).close();
        }
        return SuspendedValue.INSTANCE;
    }
}
