/*
 * One shared immutable empty set; an add on it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetHolder {
    public static final Set EMPTY = Collections.emptySet();
}
