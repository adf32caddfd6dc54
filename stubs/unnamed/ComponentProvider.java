// Stand-in for the pay SDK's component provider: the pay SDK's parts, each made on first use (outside code).
package unnamed;

import android.content.Context;

public final class ComponentProvider {
    public final LazyValue pay;
    public final PaymentApiService api = new PaymentApiService();
    public final LazyValue productsInteractor = new LazyValue(() -> new ProductsInteractor(new ProductsRepository(
            new ProductsRemoteSource(new ProductsRequestExecutor(new ProductsNetworkClient(api))))));
    public final LazyValue authorizationUseCase = new LazyValue(() -> new AuthorizationUseCase(
            new AuthorizationInteractor(new SessionSource(api), new AuthorizationStatusMapper())));

    public ComponentProvider(Context context) {
        this.pay = new LazyValue(() -> new PayComponent(new PayCore(context, new SdkInfo("FLUTTER"), false)));
    }

    public PayComponent payComponent() {
        return (PayComponent) pay.getValue();
    }
}
