package unnamed;

public final class TextUtils2 {
    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }
}
