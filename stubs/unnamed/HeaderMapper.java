// Stand-in for the pay SDK's loyalty header mapper (outside code, not served by any registry).
package unnamed;

public final class HeaderMapper {
    // No info or no program: no header; a program whose points are not known yet (negative): hidden; else shown.
    public final LoyaltyHeader map(LoyaltyInfo info, DefaultHeaderMode mode) {
        if (info == null || info.program instanceof NoProgram) {
            return LoyaltyHeader.NONE;
        }
        return info.bonusPoints < 0 ? HiddenLoyaltyHeader.INSTANCE : new ShownLoyaltyHeader(info);
    }
}
