// Stand-in for the pay SDK's mobile-phone payment web screen (outside code): its views and its view model.
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class PaymentWebScreen extends BaseFragment {
    public final LazyValue viewModel = new LazyValue(PostMessageHandler::new);
    public View loadingView;
    public WebView webContainer;
}
