// Stand-in for the pay SDK's analytics parameter map (outside code, not served by any registry).
package unnamed;

import java.util.LinkedHashMap;

public final class ParamsBuilder extends LinkedHashMap<String, Object> {
    public final ParamsBuilder build() {
        return this;
    }
}
