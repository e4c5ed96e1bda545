/*
 * Adapts a DataSource to DataProvider: fetch loads from the source and reports either the data or
 * an error message to the callback, and update listeners are wrapped for the given executor before
 * being registered with the source.
 */
package app.support.core;

import java.util.concurrent.ExecutorService;

class TaskAdapter implements DataProvider {
    final DataSource source;

    TaskAdapter(DataSource source) {
        this.source = source;
    }

    @Override
    public void fetch(boolean forceNetwork, DataProvider.Callback callback) {
        source.load(forceNetwork)
            .onSuccess(result -> callback.onResult(result.getData()))
            .onFailure(e -> {
                // A recoverable failure is reported as an empty result
                if (AsyncBridge.isRecoverable(e)) {
                    callback.onResult(null);
                } else {
                    // Only the exception's message reaches the callback, and that message may be
                    // null.
                    callback.onError(e.getMessage());
                }
            });
    }

    @Override
    public void addUpdateListener(ExecutorService executor, final UpdateListener callback) {
        DataSourceListener listener = ExecutorListenerFactory.create(executor, callback);
        source.addListener(listener);
    }
}
