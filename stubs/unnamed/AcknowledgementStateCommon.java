// Stand-in for the pay plug-in's Dart-side enum AcknowledgementStateCommon, as the plug-in's codec decodes it (outside code).
package unnamed;

public enum AcknowledgementStateCommon {
    ACKNOWLEDGED, NOT_ACKNOWLEDGED, UNSPECIFIED
}
