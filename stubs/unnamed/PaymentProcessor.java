// Stand-in for the pay SDK's payment processor: the payment API, the error reporter of failed payments, and how a sheet state ends (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PaymentProcessor {
    public final PaymentApi api;
    public final ErrorLogging errorReporter;

    public PaymentProcessor(PaymentApi api, ErrorLogging errorReporter) {
        this.api = api;
        this.errorReporter = errorReporter;
    }

    public static boolean isFinished(ActionState state) {
        return state.finished;
    }

    // Confirms the state's current action as it is: the action ends and the sheet finishes.
    public final void confirm(PaymentScreenState state, Continuation updateState, Continuation finish, Continuation keepSubscription) {
        updateState.invoke(state.withAction(new ActionState(state.actionState.payload(), true)));
        finish.invoke(EmptyResult.INSTANCE);
    }

    // The action is what the sheet opens next; one without a URL needs no page, so the sheet finishes.
    public final void complete(PaymentScreenState state, PaymentAction action, Continuation updateState, Continuation finish) {
        updateState.invoke(state.withAction(new ActionState(action, true)));
        if (action.url == null) {
            finish.invoke(EmptyResult.INSTANCE);
        }
    }

    public final void fail(Throwable error, int typeCode, InvoiceId invoiceId, int attempt) {
        ErrorLogging.log(errorReporter.channel, new RuStorePaymentException.RuStorePaymentCommonException("Payment of type " + typeCode + " for invoice " + invoiceId + " failed on attempt " + attempt, error));
    }
}
