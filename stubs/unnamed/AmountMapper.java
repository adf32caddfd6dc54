// Stand-in for the pay SDK's amount mapper and the formatters it holds (outside code, not served by any registry).
package unnamed;

public final class AmountMapper {
    public final MoneyFormatter moneyFormatter = new MoneyFormatter();
    public final StringUtils stringFormatter = new StringUtils();
}
