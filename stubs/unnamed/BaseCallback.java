// Stand-in for the library's callback base type (outside code) that DataCallback extends.
package unnamed;

public interface BaseCallback {
}
