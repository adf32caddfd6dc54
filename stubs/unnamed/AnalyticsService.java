// Stand-in for the pay SDK's analytics of the pay sheet; its tracker keeps the events it was given (outside code).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class AnalyticsService {
    public final ParamsProvider paramsProvider;
    public final Tracker tracker = new Tracker();

    public AnalyticsService(Map commonParams) {
        this.paramsProvider = new ParamsProvider(commonParams);
    }

    public static final class ParamsProvider {
        public final Map commonParams;

        public ParamsProvider(Map commonParams) {
            this.commonParams = commonParams;
        }

        public final Map getCommonParams() {
            return commonParams;
        }
    }

    public static final class Tracker {
        public final List<Pair> events = new ArrayList<>();

        public final synchronized void track(String name, ParamsBuilder params) {
            events.add(new Pair(name, params));
        }
    }

    private ParamsBuilder params(int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, PaymentMethod method) {
        ParamsBuilder params = new ParamsBuilder();
        params.putAll(paramsProvider.getCommonParams());
        Equality.putIdentifiers(params, FragmentTransactions.toStringValue(typeCode), invoiceId);
        params.put("purchaseId", purchaseId.getValue());
        if (method != null) {
            params.put("paymentMethod", method.getClass().getSimpleName());
        }
        return params;
    }

    public final void trackMethodSelected(int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, PaymentMethod method) {
        tracker.track("PaySheetPaymentMethodSelected", params(typeCode, invoiceId, purchaseId, method));
    }

    public final void trackPayClick(int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, PaymentMethod method, int bonusPoints) {
        ParamsBuilder params = params(typeCode, invoiceId, purchaseId, method);
        params.put("bonusPoints", bonusPoints);
        tracker.track("PaySheetPayClick", params);
    }

    public final void trackPaySheetShown(String programName, int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, List methods, int bonusPoints) {
        ParamsBuilder params = params(typeCode, invoiceId, purchaseId, null);
        List<String> names = new ArrayList<>();
        for (Object method : methods) {
            names.add(method.getClass().getSimpleName());
        }
        params.put("paymentMethods", String.join(",", names));
        params.put("loyaltyProgram", programName);
        params.put("bonusPoints", bonusPoints);
        tracker.track("PaySheetShown", params);
    }
}
