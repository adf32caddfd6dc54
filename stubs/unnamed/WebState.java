// Stand-in for the pay SDK's state of a web screen (outside code).
package unnamed;

public interface WebState {
}
