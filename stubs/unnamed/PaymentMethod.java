// Stand-in for the pay SDK's payment method, the common type of its method kinds (outside code).
package unnamed;

public interface PaymentMethod {
}
