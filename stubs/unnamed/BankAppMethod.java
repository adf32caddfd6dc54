// Stand-in for one of the pay SDK's payment method kinds: one that opens the link it carries (outside code).
package unnamed;

public final class BankAppMethod implements PaymentMethod {
    public final String link;

    public BankAppMethod(String link) {
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BankAppMethod && link.equals(((BankAppMethod) o).link);
    }

    @Override
    public int hashCode() {
        return link.hashCode();
    }
}
