// Stand-in for the pay SDK's state holder (a value read and replaced) and its task (one result told to listeners) (outside code).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public final class StateHolder {
    public volatile Object state;
    public TaskResult result;
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList completionListeners = new ArrayList();

    public StateHolder() {
    }

    public StateHolder(Object state) {
        this.state = state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    // A listener added after the result is set is told at once; either way it is told on the main thread.
    public synchronized void addListeners(Continuation onSuccess, Continuation onError) {
        callbacks.add(new CallbackEntry(onSuccess, onError != null ? new ErrorCallback(onError, 2) : null));
        if (result != null) {
            deliver();
        }
    }

    public synchronized void addCompletionListener(CompletionListener listener) {
        completionListeners.add(listener);
        if (result != null) {
            deliver();
        }
    }

    // The first result wins; later ones are dropped.
    public synchronized void complete(TaskResult result) {
        if (this.result == null) {
            this.result = result;
            deliver();
        }
    }

    private void deliver() {
        Object value = result.value;
        boolean failed = value instanceof Failure;
        Object outcome = failed ? ((Failure) value).error : value;
        for (Object item : callbacks) {
            CallbackEntry entry = (CallbackEntry) item;
            Continuation callback = failed ? entry.errorCallback : entry.successCallback;
            if (callback != null) {
                post(new ErrorDispatch(callback, outcome, failed ? 1 : 0));
            }
        }
        callbacks.clear();
        for (Object listener : completionListeners) {
            post(new ListenerDispatch((CompletionListener) listener, outcome, failed ? 5 : 4));
        }
        completionListeners.clear();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
