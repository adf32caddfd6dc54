// Stand-in for a library resource that is released when its owner is done (outside code).
package unnamed;

public interface ResourceHolder {
    void release();
}
