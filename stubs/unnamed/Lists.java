// Stand-in for Kotlin's listOf(element): an immutable list of exactly one element (outside code).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
