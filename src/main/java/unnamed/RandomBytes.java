/*
 * Returns a new array of size random bytes from Tink's Random helper.
 */
package unnamed;

import com.google.crypto.tink.subtle.Random;

public final class RandomBytes {
    public static byte[] generate(int size) {
        return Random.randBytes(size);
    }
}
