// Stand-in for the pay SDK's proceed web screen (outside code): its views and its view model.
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class ProceedWebScreen extends BaseFragment {
    public LazyValue viewModel;
    public View loadingView;
    public WebView webContainer;
}
