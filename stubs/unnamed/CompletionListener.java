// Stand-in for the pay SDK task's completion listener: told the value, or the error, once (outside code).
package unnamed;

public interface CompletionListener {
    void onComplete(Object value, Throwable error);
}
