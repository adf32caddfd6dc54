// Stand-in for the pay SDK's error mappers (outside code): kind 13 (network client) turns I/O failures into pay
// exceptions, any other kind every error that is no pay exception yet.
package unnamed;

import java.io.IOException;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class ErrorMapper implements Continuation {
    public final Object source;
    public final int kind;

    public ErrorMapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Throwable error = (Throwable) value;
        if (error instanceof RuStorePaymentException || (kind == 13 && !(error instanceof IOException))) {
            return error;
        }
        return new RuStorePaymentException.RuStorePaymentCommonException((kind == 13 ? "Network error: " : "") + error.getMessage(), error);
    }
}
