package app.support.core;

import java.util.concurrent.ExecutorService;

final class ExecutorListenerFactory {
    private ExecutorListenerFactory() {
    }

    /** A listener that hands each update to the callback on the executor. */
    static DataSourceListener create(ExecutorService executor, DataProvider.UpdateListener callback) {
        return data -> executor.execute(() -> callback.onUpdate(data));
    }
}
