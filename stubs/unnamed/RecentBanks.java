// Stand-in for the pay SDK's list of SBP banks used lately, the last one first (outside code).
package unnamed;

import java.util.LinkedList;

import ru.rustore.sdk.pay.model.PackageName;

public final class RecentBanks {
    public final LinkedList<PackageName> banks = new LinkedList<>();

    public synchronized void run(PackageName bank) {
        banks.remove(bank);
        banks.addFirst(bank);
    }
}
