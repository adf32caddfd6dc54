// Stand-in for the pay plug-in's authorization status handler (outside code).
package unnamed;

public final class AuthorizationStatusHandler implements PaymentPluginImpl {
}
