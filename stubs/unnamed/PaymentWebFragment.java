// Stand-in for the pay SDK's payment web screen (outside code): the navigator adds it with the page's URL.
package unnamed;

import android.os.Bundle;
import android.webkit.WebView;

import ru.rustore.sdk.pay.model.Url;

public final class PaymentWebFragment extends BaseFragment {
    public final LazyValue viewModel = new LazyValue(PaymentSession::new);
    public WebView webView;

    // The host calls this once the screen is attached: the web view shows the "paymentUrl" argument.
    public void onViewCreated(Bundle savedState) {
        webView = new WebView(requireContext());
        new PaymentFlowContinuation(this, savedState, 4).invoke(new UrlHolder(new Url(requireArguments().getString("paymentUrl"))));
    }

    public void onSaveInstanceState(Bundle outState) {
        if (webView != null) {
            Bundle state = new Bundle();
            webView.saveState(state);
            outState.putBundle("webViewState", state);
        }
    }
}
