// Stand-in for the pay plug-in's pay client role that each operation is given (outside code).
package unnamed;

public interface PayClientHolder {
}
