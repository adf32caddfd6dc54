// Stand-in for the pay SDK's mapper of payment methods to pay sheet items (outside code, not served by any registry).
package unnamed;

import java.util.List;

public final class PaymentMethodListMapper {
    // Provider cards can be paid with only when enabled in the settings and no consent is missing.
    public static PaymentMethodList map(List methods, PaymentMethod selected, boolean settingsEnabled, boolean consentRequired) {
        PaymentMethodList list = new PaymentMethodList();
        for (Object method : methods) {
            boolean available = !(method instanceof PspCardsMethod) || settingsEnabled && !consentRequired;
            list.add(new SelectableMethod((PaymentMethod) method, method.equals(selected), available));
        }
        return list;
    }
}
