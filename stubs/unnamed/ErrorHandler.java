// Stand-in for the pay SDK's error handler role that a function object hands a throwable to (outside code).
package unnamed;

public interface ErrorHandler {
    void handle(Throwable error);
}
