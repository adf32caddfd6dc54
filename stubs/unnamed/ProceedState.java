// Stand-in for the pay SDK's state of its proceed web screen (outside code).
package unnamed;

public enum ProceedState {
    OPENED,
    CLOSED
}
