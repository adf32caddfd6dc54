package unnamed;

/**
 * Value type: two promos are equal when price and interval are equal.
 */
public final class Promo implements SubscriptionTariff {
    public final String price;
    public final BillingInterval interval;

    /**
     * Both fields must be non-null, because equals and hashCode dereference them.
     */
    public Promo(String price, BillingInterval interval) {
        this.price = price;
        this.interval = interval;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Promo) {
                Promo promo = (Promo) other;
                if (this.price.equals(promo.price) && this.interval.equals(promo.interval)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes, consistent with equals.
        return (this.price.hashCode() * 31) + this.interval.hashCode();
    }

    @Override
    public final String toString() {
        return "Promo(price=" + this.price + ", interval=" + this.interval + ")";
    }
}
