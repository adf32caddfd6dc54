// Stand-in for the pay SDK's list of selectable payment methods (outside code, not served by any registry).
package unnamed;

import java.util.ArrayList;

public final class PaymentMethodList extends ArrayList<SelectableMethod> {
}
