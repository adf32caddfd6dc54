// Stand-in for the pay SDK's mapper of subscription periods (ISO-8601, e.g. "P1M") to their texts (outside code).
package unnamed;

import java.time.Period;
import java.util.ArrayList;
import java.util.List;

public final class SubscriptionPeriodMapper {
    public final ArrayList map(List periods) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object iso : periods) {
            Period p = Period.parse((String) iso);
            StringBuilder text = new StringBuilder();
            part(text, p.getYears(), "year");
            part(text, p.getMonths(), "month");
            part(text, p.getDays(), "day");
            texts.add(text.toString());
        }
        return texts;
    }

    private static void part(StringBuilder text, int n, String unit) {
        if (n != 0) {
            text.append(text.length() == 0 ? "" : " ").append(n).append(' ').append(unit).append(n == 1 ? "" : "s");
        }
    }
}
