// Stand-in for an instance that Firebase components provide (outside code).
package unnamed;

public interface ProvidedInstance {
}
