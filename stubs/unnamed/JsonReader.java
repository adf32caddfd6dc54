// Stand-in for Google data transport's LogResponse (outside code): the collector's answer and its parser.
package unnamed;

import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final long nextRequestWaitMillis;

    public JsonReader(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static JsonReader parse(Reader reader) throws IOException {
        try (android.util.JsonReader json = new android.util.JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new JsonReader(json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong());
                }
                json.skipValue();
            }
        }
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }
}
