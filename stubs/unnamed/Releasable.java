// Stand-in for the reactive library's disposable: a subscription that can be released (outside code).
package unnamed;

public interface Releasable {
    void release();
}
