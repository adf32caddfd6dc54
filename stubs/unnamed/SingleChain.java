// Stand-in for the pay SDK's Single operators under another name: the same as ChainedSingle (outside code).
package unnamed;

public final class SingleChain extends ChainedSingle {
    public SingleChain(ReactiveSingle source, Continuation function, int mode) {
        super(source, function, mode);
    }
}
