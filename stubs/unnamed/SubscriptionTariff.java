// Stand-in for the pay SDK's subscription tariff role (outside code): one priced period of a subscription.
package unnamed;

public interface SubscriptionTariff {
}
