/*
 * Thin string helpers: blank and trim use Java's Unicode-aware isBlank and strip, and split joins
 * all delimiters into one regex.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    // Splits at every delimiter, keeping empty parts.
    public static List<String> split(String text, String[] delimiters) {
        StringBuilder regex = new StringBuilder();
        for (String d : delimiters) {
            // Quoting keeps . or | literal; a,b;;c split on , and ; gives [a, b, , c].
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(d));
        }
        return Arrays.asList(text.split(regex.toString(), -1));
    }
}
