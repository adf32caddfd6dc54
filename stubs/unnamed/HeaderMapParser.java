// Stand-in for the pay SDK's parser of a session's "headers" object into a map of strings (outside code).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderMapParser {
    public final Map parseMap(JSONObject json) throws JSONException {
        Map map = new LinkedHashMap();
        JSONObject headers = json.optJSONObject("headers");
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, headers.getString(key));
            }
        }
        return map;
    }
}
