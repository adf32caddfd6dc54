// Stand-in for androidx's ViewModelProvider.Factory (Google's repository is not reachable).
package unnamed;

public interface ViewModelFactory {
    BaseViewModel create(Class cls);
}
