// Stand-in for a Kotlin function reference to the view model's handleApplicationPurchaseError (outside code).
package unnamed;

public final class ErrorFunctionReference extends FunctionReferenceBase implements Continuation {
    public final int kind;

    public ErrorFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags, flags2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        PurchaseCreationViewModel.reportPurchaseError((PurchaseCreationViewModel) receiver, (Throwable) error);
        return SuspendedValue.INSTANCE;
    }
}
