// Stand-in for the pay SDK's payment flow: its repository, what each action's post answered, and the active sheet (outside code).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentFlowHolder {
    public final PaymentRepository repository;
    public final Map<String, Response> results = new ConcurrentHashMap<>();
    public volatile PaymentSheetState sheet;

    public PaymentFlowHolder(PaymentRepository repository) {
        this.repository = repository;
    }
}
