// Stand-in for the pay SDK's money formatter (outside code, not served by any registry).
package unnamed;

public final class MoneyFormatter {
    // Kopecks as roubles with a comma before the kopecks, which are left out when zero: 15050 is "150,50 ₽".
    public static String format(long kopecks) {
        long rest = Math.abs(kopecks % 100);
        return kopecks / 100 + (rest == 0 ? "" : String.format(",%02d", rest)) + " \u20bd";
    }
}
