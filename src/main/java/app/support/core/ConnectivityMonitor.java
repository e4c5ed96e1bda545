package app.support.core;

/**
 * Watches the network while started.
 */
public interface ConnectivityMonitor {
    void start();

    void stop();

    interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
