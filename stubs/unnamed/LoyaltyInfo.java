// Stand-in for the pay SDK's loyalty info of a purchase: the program, its name, bonus points and amounts (outside code).
package unnamed;

public final class LoyaltyInfo {
    public final LoyaltyProgram program;
    public final String programName;
    public final int bonusPoints;
    public final AmountBreakdown amounts;

    public LoyaltyInfo(LoyaltyProgram program, String programName, int bonusPoints, AmountBreakdown amounts) {
        this.program = program;
        this.programName = programName;
        this.bonusPoints = bonusPoints;
        this.amounts = amounts;
    }
}
