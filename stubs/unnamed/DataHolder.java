// Stand-in for the library's data holder (outside code) that DataCallback receives.
package unnamed;

public final class DataHolder {
}
