// Stand-in for the Flutter embedding's MethodChannel.Result (outside code): the one answer to a call, kept for the Dart side.
package unnamed;

public final class RestorationResult {
    public boolean answered;
    public boolean notImplemented;
    public Object value;

    public synchronized void success(Object value) {
        this.value = value;
        answer();
    }

    public synchronized void notImplemented() {
        notImplemented = true;
        answer();
    }

    public void complete(boolean ok) {
        success(ok);
    }

    private void answer() {
        answered = true;
        notifyAll();
    }

    @Override
    public synchronized String toString() {
        return !answered ? "pending" : notImplemented ? "not implemented" : "value " + value;
    }
}
