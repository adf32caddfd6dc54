// Stand-in for the compiler's enum switch maps of the pay plug-in: each Dart-side enum's ordinal to its case number from 1 (outside code).
package unnamed;

public final class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$ProductTypeCommon = cases(ProductTypeCommon.values().length);
    public static final int[] $SwitchMap$unnamed$PurchaseStatusCommon = cases(PurchaseStatusCommon.values().length);
    public static final int[] $SwitchMap$unnamed$PurchaseTypeCommon = cases(PurchaseTypeCommon.values().length);

    static int[] cases(int count) {
        int[] map = new int[count];
        for (int i = 0; i < count; i++) {
            map[i] = i + 1;
        }
        return map;
    }
}
