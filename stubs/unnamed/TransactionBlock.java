// Stand-in for Google data transport's SQLiteEventStore.Function run over the store (outside code).
package unnamed;

public interface TransactionBlock {
    Object execute();
}
