// Stand-in for the pay SDK's purchase interactor (outside code).
package unnamed;

public final class PurchaseInteractor {
    public final PurchaseRepository repository;

    public PurchaseInteractor(PurchaseRepository repository) {
        this.repository = repository;
    }
}
