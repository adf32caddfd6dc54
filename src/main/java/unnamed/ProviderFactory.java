package unnamed;

import java.io.Serializable;

/**
 * Chooses the view model by type; cls is not used.
 */
public final class ProviderFactory implements ViewModelFactory {

    public final int type;

    public final Serializable argument;

    public ProviderFactory(int type, Serializable argument) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final BaseViewModel create(Class cls) {
        switch (this.type) {
            case 0:
                // For type 0, argument must be a String; every other type expects a PaymentResult,
                // otherwise the cast fails.
                return new TextViewModel((String) this.argument);
            default:
                return new PurchaseResultViewModel((PaymentResult) this.argument);
        }
    }
}
