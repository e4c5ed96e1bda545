package app.support.core;

/**
 * Told by a DataSource when its data changes.
 */
public interface DataSourceListener {
    void onUpdate(Object data);
}
