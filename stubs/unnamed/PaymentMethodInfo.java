// Stand-in for the pay SDK's chosen payment method as the back end names it; its kind picks the payment action (outside code).
package unnamed;

public final class PaymentMethodInfo {
    public final String type;

    public PaymentMethodInfo(String type) {
        this.type = type;
    }

    // The PaymentActionHandler kind that turns this method's payment data into its action;
    // an unknown method opens the purchase details.
    public final int actionKind() {
        switch (type) {
            case "erip":
                return 5;
            case "mobile_phone":
                return 10;
            case "new_card":
                return 12;
            case "saved_card":
                return 15;
            case "sber_pay":
                return 20;
            case "sbp":
                return 23;
            default:
                return 26;
        }
    }
}
