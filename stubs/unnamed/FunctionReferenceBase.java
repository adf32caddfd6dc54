// Stand-in for Kotlin's function reference base: the bound receiver and the referenced member's owner and name (outside code).
package unnamed;

public abstract class FunctionReferenceBase {
    public final Object receiver;
    public final Class owner;
    public final String name;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }
}
