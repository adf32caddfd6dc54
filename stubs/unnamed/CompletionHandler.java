// Stand-in for the pay SDK's view model lambdas: 3 keeps a subscription, 10 and 11 take purchase events, 12 the
// payment state, 13 the selected method (outside code).
package unnamed;

public final class CompletionHandler implements Continuation {
    public final PurchaseCreationViewModel viewModel;
    public final int kind;

    public CompletionHandler(PurchaseCreationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        PurchaseCreationViewModel vm = viewModel;
        Object state = vm.stateHolder.state;
        if (kind == 3 || kind == 11) {
            // Keeping a subscription and closing the sheet with a purchase event's result are StateCallback's 9 and 8.
            new StateCallback(vm, kind == 3 ? 9 : 8).invoke(value);
        } else if (kind == 10) {
            vm.showPurchaseError((Throwable) value);
        } else if (kind == 12) {
            boolean processing = (Boolean) value;
            if (state instanceof ProductPurchaseContent) {
                ProductPurchaseContent c = (ProductPurchaseContent) state;
                vm.stateHolder.setState(new ProductPurchaseContent(c.methods, c.header, c.badge, c.amountText, processing, c.purchaseInfo, c.selectedMethod,
                        c.featureEnabled, c.settingsEnabled, c.firstLoad, c.serviceInfo, c.consentStatus));
            } else if (state instanceof SubscriptionPurchaseContent) {
                vm.stateHolder.setState(SubscriptionPurchaseContent.copy((SubscriptionPurchaseContent) state, null, null, null, null, processing, null, ~512));
            }
        } else {
            // A selection made elsewhere (the consent screen) is shown without being tracked again.
            PaymentMethod method = (PaymentMethod) value;
            if (state instanceof ProductPurchaseContent) {
                ProductPurchaseContent c = (ProductPurchaseContent) state;
                vm.stateHolder.setState(ProductPurchaseContent.copy(c, PurchaseCreationViewModel.withSelectedMethod(c.methods, method), null, null, null, method, null, ~65));
            } else if (state instanceof SubscriptionPurchaseContent) {
                SubscriptionPurchaseContent c = (SubscriptionPurchaseContent) state;
                vm.stateHolder.setState(SubscriptionPurchaseContent.copy(c, PurchaseCreationViewModel.withSelectedMethod(c.methods, method), null, null, method, false, null, ~17));
            } else if (state instanceof ApplicationPurchaseContent) {
                ApplicationPurchaseContent c = (ApplicationPurchaseContent) state;
                vm.stateHolder.setState(ApplicationPurchaseContent.copy(c, PurchaseCreationViewModel.withSelectedMethod(c.methods, method), null, null, null, method, ~65));
            }
        }
        return SuspendedValue.INSTANCE;
    }
}
