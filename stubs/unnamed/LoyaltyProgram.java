// Stand-in for the pay SDK's loyalty program kinds (outside code, not served by any registry).
package unnamed;

public interface LoyaltyProgram {
}
