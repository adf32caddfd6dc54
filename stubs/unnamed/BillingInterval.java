// Stand-in for the pay SDK's billing interval value (outside code): an ISO 8601 period such as "P1M".
package unnamed;

public final class BillingInterval {
    public final String period;

    public BillingInterval(String period) {
        this.period = period;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BillingInterval && period.equals(((BillingInterval) o).period);
    }

    @Override
    public int hashCode() {
        return period.hashCode();
    }

    @Override
    public String toString() {
        return period;
    }
}
