// Stand-in for the pay SDK's purchase action API (outside code).
package unnamed;

public final class PurchaseActionApi {
    public final ApiClient client;

    public PurchaseActionApi(ApiClient client) {
        this.client = client;
    }
}
