// Stand-in for Kotlin's listOf (outside code).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionFactory {
    public static List<Object> listOf(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
