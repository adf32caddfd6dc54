// Stand-in for the in-app-purchase plug-in's product type message (outside code).
package unnamed;

public enum PlatformProductType {
    INAPP, SUBS
}
