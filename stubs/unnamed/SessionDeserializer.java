// Stand-in for the pay SDK's authorized-session deserializer: its header map parser and error reporter (outside code).
package unnamed;

public final class SessionDeserializer {
    public final HeaderMapParser mapper;
    public final ErrorLogging errorReporter;

    public SessionDeserializer(HeaderMapParser mapper, ErrorLogging errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }
}
