// Stand-in for the pay SDK's view model of a screen that shows one text (outside code).
package unnamed;

public final class TextViewModel extends BaseViewModel {
    public final String text;

    public TextViewModel(String text) {
        this.text = text;
    }
}
