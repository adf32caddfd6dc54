// Stand-in for the pay SDK's payment result web screen (outside code): its web view and its view model.
package unnamed;

import android.webkit.WebView;

public final class ResultWebScreen extends BaseFragment {
    public LazyValue viewModel;
    public WebView webView;
}
