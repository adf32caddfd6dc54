// Stand-in for the pay plug-in's pay client: the theme the next pay sheet uses and the activity binding (outside code).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import ru.rustore.sdk.pay.model.SdkTheme;

public final class RuStorePayClientImpl implements PayClientHolder {
    public static final AtomicReference<SdkTheme> themeHolder = new AtomicReference<>(SdkTheme.LIGHT);

    public volatile PluginBinding binding;
}
