// Stand-in for the pay plug-in's Dart-side enum ProductTypeCommon, as the plug-in's codec decodes it (outside code).
package unnamed;

public enum ProductTypeCommon {
    NON_CONSUMABLE_PRODUCT, CONSUMABLE_PRODUCT, SUBSCRIPTION
}
