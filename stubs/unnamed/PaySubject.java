// Stand-in for the reactive library's publish subject: hands each item to the observers subscribed at that time (outside code).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PaySubject {
    public final CopyOnWriteArrayList<CallbackObserver> observers = new CopyOnWriteArrayList<>();

    public final void onNext(Object item) {
        for (CallbackObserver observer : observers) {
            if (observer.released) {
                observers.remove(observer);
            } else {
                observer.onSuccess(item);
            }
        }
    }

    public final void onError(Throwable error) {
        for (CallbackObserver observer : observers) {
            observer.onError(error);
        }
        observers.clear();
    }
}
