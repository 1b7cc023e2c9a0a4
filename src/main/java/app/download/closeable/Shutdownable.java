package app.download.closeable;

/**
 * Same close() as CloseableResource, but a separate type; the two cannot be used in place of each
 * other.
 */
public interface Shutdownable {
    /**
     * Closes this resource.
     */
    void close();
}
