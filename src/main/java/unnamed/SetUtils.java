/*
 * Copies a list or array into an insertion-ordered set; duplicates collapse to their first
 * occurrence, so [a, b, a] gives [a, b].
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetUtils {
    public static Set toSet(List list) {
        return new LinkedHashSet<>(list);
    }

    public static Set setOf(Object[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }
}
