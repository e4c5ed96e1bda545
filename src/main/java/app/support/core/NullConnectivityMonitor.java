package app.support.core;

/**
 * Used without the network-state permission: it watches nothing and tells nothing.
 */
final class NullConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
