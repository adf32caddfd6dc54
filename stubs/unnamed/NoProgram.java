// Stand-in for the pay SDK's "no loyalty program" kind (outside code, not served by any registry).
package unnamed;

public final class NoProgram implements LoyaltyProgram {
    public static final NoProgram INSTANCE = new NoProgram();
}
