// Stand-in for the pay SDK's navigation host: the payment screen whose fragment manager the navigators show screens in (outside code).
package unnamed;

public interface NavigationHost {
    // Null while no payment screen is attached.
    FragmentHostManager screenManager();
}
