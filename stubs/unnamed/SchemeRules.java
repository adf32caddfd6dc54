// Stand-in for the pay SDK's deeplink scheme rule: ASCII letters, digits, '+', '-', '.', starting with a letter (outside code).
package unnamed;

import java.util.regex.Pattern;

public final class SchemeRules {
    public static final SchemeRules scheme = new SchemeRules(Pattern.compile("[A-Za-z][A-Za-z0-9+.-]*"));

    public final Pattern pattern;

    public SchemeRules(Pattern pattern) {
        this.pattern = pattern;
    }
}
