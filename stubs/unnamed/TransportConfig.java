// Stand-in for Google data transport's CCT backend settings (outside code): read timeout and request encoder.
package unnamed;

public final class TransportConfig {
    public final int readTimeout;
    public final EncoderConfigHolder encoderHolder;

    public TransportConfig(int readTimeout, EncoderConfigHolder encoderHolder) {
        this.readTimeout = readTimeout;
        this.encoderHolder = encoderHolder;
    }
}
