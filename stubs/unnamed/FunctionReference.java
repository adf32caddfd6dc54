// Stand-in for Kotlin's bound function references the pay plug-in passes as functions (outside code).
package unnamed;

import org.json.JSONObject;

public final class FunctionReference extends FunctionReferenceBase implements Continuation {
    public final int kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags, flags2);
        this.kind = kind;
    }

    // The bound receiver decides which member is called.
    @Override
    public Object invoke(Object value) {
        if (receiver instanceof RequestFactory) {
            return ((RequestFactory) receiver).createRequest((RequestType) value);
        }
        if (receiver instanceof PurchaseMapper) {
            return ((PurchaseMapper) receiver).mapToModel((JSONObject) value);
        }
        return ((AckStateMapper) receiver).mapToModel((String) value);
    }
}
