// Stand-in for the pay SDK's Single observer: told the one value or the one error of a subscription (outside code).
package unnamed;

public interface SingleObserver {
    void onSuccess(Object value);

    void onError(Throwable error);
}
