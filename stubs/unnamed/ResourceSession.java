// Stand-in for a library session that is released when its owner is done (outside code).
package unnamed;

public interface ResourceSession {
    void release();
}
