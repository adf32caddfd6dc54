// Stand-in for the pay plug-in's client implementation role (outside code): the handlers that reach the pay client.
package unnamed;

public interface PaymentPluginImpl {
}
