// Stand-in for the reactive library's Observable factory and subscribeOn (outside code).
package unnamed;

public final class ObservableOps {
    public static PayObservable fromSubject(PaySubject subject) {
        return new PayObservable(subject, null, 0);
    }

    public static PayObservable subscribeOn(PayObservable source, PayScheduler scheduler) {
        return new PayObservable(source, scheduler, 1);
    }
}
