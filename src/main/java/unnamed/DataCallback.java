package unnamed;

/**
 * Receives data together with the source that produced it.
 */
public interface DataCallback extends BaseCallback {

    void onDataReceived(DataSource source, DataHolder dataHolder);
}
