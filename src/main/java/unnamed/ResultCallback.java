package unnamed;

import biz.lanbelix.monya.MainActivity;

public final class ResultCallback {
    public final Object target;
    public final int kind;
    public final RestorationResult request;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.request = kind == 0 ? ((MainActivity) target).pendingAuthResult : null;
    }

    public void onResult(Object value) {
        if (kind == 0) {
            MainActivity activity = (MainActivity) target;
            // Kind 0 answers only the request it was made for, and only while that one is still pending.
            if (request != null && activity.pendingAuthResult == request) {
                activity.pendingAuthResult = null;
                request.success(value);
            }
        } else {
            ((ChannelCallback) target).onResult(value);
        }
    }
}
