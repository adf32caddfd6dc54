// Stand-in for the pay SDK's web screen state "failed, show the loader instead" (outside code).
package unnamed;

public final class ErrorWebState implements WebState {
    public static final ErrorWebState INSTANCE = new ErrorWebState();

    private ErrorWebState() {
    }
}
