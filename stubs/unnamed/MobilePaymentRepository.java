// Stand-in for the pay SDK's mobile commerce payment repository: the wallet one, paid from the phone account (outside code).
package unnamed;

public final class MobilePaymentRepository extends WalletPaymentRepository {
    public MobilePaymentRepository(RequestFactory requestFactory) {
        super(requestFactory, "MOBILE_COMMERCE");
    }
}
