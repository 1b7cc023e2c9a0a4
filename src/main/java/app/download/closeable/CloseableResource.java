package app.download.closeable;

/**
 * Interface representing a closable resource.
 */
public interface CloseableResource {
    /**
     * Closes this resource.
     */
    void close();
}
