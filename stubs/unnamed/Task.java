// Stand-in for the Flutter plug-in's message handler role: one call's message and the reply to answer it (outside code).
package unnamed;

public interface Task {
    void dispatch(Object message, Engine engine);
}
