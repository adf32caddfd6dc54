// Stand-in for the pay SDK's analytics parameter builder (outside code).
package unnamed;

import java.util.LinkedHashMap;

public final class ParamMap extends LinkedHashMap {
    public ParamMap build() {
        ParamMap copy = new ParamMap();
        copy.putAll(this);
        return copy;
    }
}
