// Stand-in for androidx's ViewModel: a screen's state holder, cleared when its screen goes away (outside code).
package unnamed;

public abstract class BaseViewModel {
    public void onCleared() {
    }
}
