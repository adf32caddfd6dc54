/*
 * Checks that ProviderFactory picks the view model by its integer kind and passes its argument
 * through. It also checks that Promo compares by value over both its price text and its billing
 * interval.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {
    @Test
    public void factoryMakesViewModelByTypeAndPromoIsAValue() {
        assertEquals("t", ((TextViewModel) new ProviderFactory(0, "t").create(TextViewModel.class)).text);
        PaymentResult r = new PaymentResult() {};
        assertSame(r, ((PurchaseResultViewModel) new ProviderFactory(2, r).create(PurchaseResultViewModel.class)).result);
        Promo p = new Promo("99", new BillingInterval("P1M"));
        assertEquals(p, new Promo("99", new BillingInterval("P1M")));
        assertEquals(p.hashCode(), new Promo("99", new BillingInterval("P1M")).hashCode());
        // Changing either the interval or the price must break equality.
        assertNotEquals(p, new Promo("99", new BillingInterval("P1Y")));
        assertNotEquals(p, new Promo("98", new BillingInterval("P1M")));
    }
}
