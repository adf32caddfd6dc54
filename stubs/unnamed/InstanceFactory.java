// Stand-in for Firebase components' ComponentFactory (outside code): makes a component's instance.
package unnamed;

public interface InstanceFactory {
    Object unwrap(ComponentLookup container);
}
