package app.support.core;

import android.os.IBinder;

/**
 * Stands for an advertising-id service in another process, reached through its binder.
 */
final class AdvertisingIdServiceProxy implements AdvertisingIdService {
    private final IBinder remote;

    AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
