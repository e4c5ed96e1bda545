/*
 * Provider with no data: fetch answers null on the caller's thread, and each added listener gets
 * one null update through the given executor.
 */
package app.support.core;

import java.util.concurrent.ExecutorService;

class NoOpAdapter implements DataProvider {
    @Override
    public void fetch(boolean forceNetwork, Callback callback) {
        callback.onResult(null);
    }

    @Override
    public void addUpdateListener(ExecutorService executor, final UpdateListener callback) {
        executor.execute(() -> callback.onUpdate(null));
    }
}
