// Stand-in for the pay SDK's Single operators under another name: the same as ChainedSingle (outside code).
package unnamed;

public final class SingleTransform extends ChainedSingle {
    public SingleTransform(ReactiveSingle source, Continuation function, int mode) {
        super(source, function, mode);
    }
}
