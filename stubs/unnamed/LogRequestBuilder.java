// Stand-in for Google data transport's TransportContext builder, its upload request and its work scheduler
// (outside code).
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class LogRequestBuilder {
    public Object url;
    // The API key of an upload, or the priority of a context.
    public Object extra;
    // The LogRequest of an upload, or the extras of a context.
    public Object payload;
    public String backendName;
    public final List<PersistedEvent> scheduled = new ArrayList<>();

    public LogRequestBuilder() {
    }

    public LogRequestBuilder(URL url, LogRequest request, String apiKey) {
        this.url = url;
        this.payload = request;
        this.extra = apiKey;
    }

    public LogRequestBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public PersistedEvent build() {
        return new PersistedEvent(backendName, (PriorityMapper) extra, (byte[]) payload);
    }

    // The scheduler keeps each context handed to it for the uploader.
    public synchronized void schedule(PersistedEvent context, int attempt, boolean force) {
        scheduled.add(context);
    }
}
