// Stand-in for the pay plug-in's mapping helpers between Dart-side values, SDK models and the reply (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.SdkTheme;

public final class Mappers {
    // An UNSPECIFIED state has no model value.
    public static AcknowledgementState createAcknowledgementStateOrNull(AcknowledgementStateCommon state) {
        switch (state) {
            case ACKNOWLEDGED:
                return AcknowledgementState.ACKNOWLEDGED;
            case NOT_ACKNOWLEDGED:
                return AcknowledgementState.NOT_ACKNOWLEDGED;
            default:
                return null;
        }
    }

    // No theme means the light one.
    public static SdkTheme toSdkTheme(SdkThemeCommon theme) {
        return theme == SdkThemeCommon.DARK ? SdkTheme.DARK : SdkTheme.LIGHT;
    }

    // The task's value goes through mapper to the reply; an error, or a mapper that throws, is replied as an error.
    public static void subscribe(EngineCallback callback, Continuation mapper, StateHolder task) {
        task.addCompletionListener((value, error) -> {
            if (error != null) {
                callback.error(error);
                return;
            }
            Object message;
            try {
                message = mapper.invoke(value);
            } catch (Throwable failure) {
                callback.error(failure);
                return;
            }
            callback.success(message);
        });
    }
}
