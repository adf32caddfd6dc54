// Stand-in for the pay SDK's authorization controller, which maps a session result to the user's authorization status (outside code).
package unnamed;

public final class AuthorizationController {
}
