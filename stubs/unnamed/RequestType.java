// Stand-in for the pay SDK's network request role: what the request factory sends to the back end (outside code).
package unnamed;

public interface RequestType {
}
