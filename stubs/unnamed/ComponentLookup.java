// Stand-in for Firebase components' ComponentContainer (outside code), handed to a factory.
package unnamed;

public interface ComponentLookup {
}
