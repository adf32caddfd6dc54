// Stand-in for the pay plug-in's Dart-side enum SdkThemeCommon, as the plug-in's codec decodes it (outside code).
package unnamed;

public enum SdkThemeCommon {
    LIGHT, DARK
}
