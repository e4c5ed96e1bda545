package app.support.core;

/**
 * Factory for {@link DataProvider} implementations.
 */
public abstract class AsyncBridge implements DataProvider {
    /**
     * Wraps a {@link DataSource} as a {@link DataProvider}.
     * @param source the source to wrap
     * @return the adapter
     */
    public static DataProvider wrap(DataSource source) {
        // Each call returns a new adapter around the given source.
        return new TaskAdapter(source);
    }

    /**
     * Returns a {@link DataProvider} that always returns no data.
     * @return the adapter
     */
    public static DataProvider empty() {
        return new NoOpAdapter();
    }

    /**
     * Returns false for every exception, so no failure counts as recoverable.
     */
    static boolean isRecoverable(Exception exception) {
        return false;
    }
}
