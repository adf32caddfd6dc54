// Stand-in for the pay SDK's SBP bank app launcher: keeps the banks launched, the last one first, as its bank list shows them (outside code).
package unnamed;

import java.util.LinkedList;

import ru.rustore.sdk.pay.model.PackageName;

public final class BankAppLauncher {
    public final LinkedList<PackageName> banks = new LinkedList<>();

    public synchronized void run(PackageName bank) {
        banks.remove(bank);
        banks.addFirst(bank);
    }
}
