// Stand-in for the pay SDK's purchase details screen (outside code): its views, the URL it loads and its view model.
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public final class PurchaseDetailsScreen extends BaseFragment {
    public LazyValue viewModel;
    public View loadingView;
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;
    public TextView nameView;
    public ImageView avatarView;
    public View avatarContainer;
    public View stubView;
    public WebView webView;
    public String pendingUrl;
}
