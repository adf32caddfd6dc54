// Stand-in for the pay SDK's Single.map and Single.mapError as static calls (outside code).
package unnamed;

public final class FlowOperators {
    public static MappedFlow map(ReactiveSingle source, Continuation function) {
        return new MappedFlow(source, function, 0);
    }

    public static MappedFlow map(ReactiveSingle source, ErrorMapper function) {
        return new MappedFlow(source, function, 2);
    }
}
