// Stand-in for the pay plug-in's Dart-side enum PurchaseTypeCommon, as the plug-in's codec decodes it (outside code).
package unnamed;

public enum PurchaseTypeCommon {
    ONE_STEP, TWO_STEP
}
