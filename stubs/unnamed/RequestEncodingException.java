// Stand-in for Firebase encoders' EncodingException (outside code).
package unnamed;

public final class RequestEncodingException extends Exception {
    public RequestEncodingException(String message) {
        super(message);
    }
}
