// Stand-in for Firebase encoders' DataEncoder (outside code): holds the JSON encoding settings.
package unnamed;

public final class EncoderConfigHolder {
    public final Object settings;

    public EncoderConfigHolder(EncodingSettings settings) {
        this.settings = settings;
    }
}
