// Stand-in for the pay SDK's Single error operators (outside code).
package unnamed;

public final class SingleErrors {
    public static SingleTransform mapError(ReactiveSingle source, Continuation function) {
        return new SingleTransform(source, function, 2);
    }
}
