// Stand-in for the pay SDK's Single operators (outside code), with ChainedSingle's modes.
package unnamed;

public final class MappedFlow extends ChainedSingle {
    public MappedFlow(ReactiveSingle source, Continuation function, int mode) {
        super(source, function, mode);
    }
}
