// Stand-in for the pay SDK's empty result the sheet finishes with when nothing was paid (outside code).
package unnamed;

public final class EmptyResult implements PaymentResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
