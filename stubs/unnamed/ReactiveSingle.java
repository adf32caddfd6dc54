// Stand-in for the pay SDK's reactive Single: a chain that computes one value or one error when subscribed (outside code).
package unnamed;

public abstract class ReactiveSingle {
    // Each subscription runs the chain again and tells the observer exactly one outcome.
    public abstract void subscribe(SingleObserver observer);
}
