package app.support.core;

import java.util.concurrent.ExecutorService;

/**
 * Hands out data on request and tells listeners about updates.
 */
public interface DataProvider {
    void fetch(boolean forceNetwork, Callback callback);

    void addUpdateListener(ExecutorService executor, UpdateListener callback);

    interface Callback {
        void onResult(Object data);

        void onError(String message);
    }

    interface UpdateListener {
        void onUpdate(Object data);
    }
}
