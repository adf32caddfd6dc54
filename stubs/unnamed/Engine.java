// Stand-in for the Flutter embedding's MethodCall and message reply (outside code): a call's method and arguments,
// or the value a reply or binding wraps.
package unnamed;

public final class Engine {
    public final String method;
    public final Object arguments;
    public final Object value;

    public Engine(String method, Object arguments, Object value) {
        this.method = method;
        this.arguments = arguments;
        this.value = value;
    }

    public Engine(Object value) {
        this(null, null, value);
    }

    // A reply hands its answer to the RestorationResult it wraps.
    public void reply(Object answer) {
        ((RestorationResult) value).success(answer);
    }
}
