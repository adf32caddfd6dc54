// Stand-in for the reactive library's observeOn (outside code).
package unnamed;

public final class ObservableSchedulingOps {
    public static PayObservable observeOn(PayObservable source, PayScheduler scheduler) {
        return new PayObservable(source, scheduler, 2);
    }
}
