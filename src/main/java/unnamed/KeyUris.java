package unnamed;

import com.google.crypto.tink.subtle.Validators;

public final class KeyUris {
    public static final String PREFIX = "android-keystore://";

    // The alias is the key URI without its "android-keystore://" prefix; any other URI is rejected.
    public static String toAlias(String keyUri) {
        return Validators.validateKmsKeyUriAndRemovePrefix(PREFIX, keyUri);
    }
}
