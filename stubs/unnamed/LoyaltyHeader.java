// Stand-in for the pay SDK's loyalty header of the pay sheet: NONE without a program, else hidden or shown (outside code).
package unnamed;

public class LoyaltyHeader {
    public static final LoyaltyHeader NONE = new LoyaltyHeader();
}
