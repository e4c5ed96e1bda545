package app.support.core;

/**
 * Where the data comes from; the caller hands one in to be wrapped.
 */
public interface DataSource {
    ResultTask<? extends Result> load(boolean forceNetwork);

    void addListener(DataSourceListener listener);

    interface Result {
        Object getData();
    }
}
