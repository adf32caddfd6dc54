// Stand-in for the pay SDK's status mapper (outside code): a status lookup that failed reads as UNAUTHORIZED,
// a loaded status passes on.
package unnamed;

import ru.rustore.sdk.pay.model.UserAuthorizationStatus;

public final class StatusMapper implements Continuation {
    public static final StatusMapper INSTANCE = new StatusMapper();

    private StatusMapper() {
    }

    @Override
    public Object invoke(Object status) {
        return status instanceof Throwable ? UserAuthorizationStatus.UNAUTHORIZED : status;
    }
}
