package unnamed;

import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;

public final class Equality {
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // The payment type is left out when there is none; the invoice id is always put.
    public static void putIdentifiers(Map params, String paymentType, InvoiceId invoiceId) {
        if (paymentType != null) params.put("rustore_payment", paymentType);
        params.put("invoiceId", invoiceId.getValue());
    }
}
