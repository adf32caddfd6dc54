// Stand-in for the pay SDK's web screen state "page ready to show" (outside code).
package unnamed;

public final class SuccessWebState implements WebState {
}
