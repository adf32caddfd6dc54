// Stand-in for the pay SDK's purchase availability repository (outside code).
package unnamed;

public final class AvailabilityRepository {
    public final StatusSource source;

    public AvailabilityRepository(StatusSource source) {
        this.source = source;
    }
}
