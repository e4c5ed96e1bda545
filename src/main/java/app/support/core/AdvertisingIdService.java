package app.support.core;

import android.os.IInterface;

/**
 * The advertising-id service's binder interface.
 */
public interface AdvertisingIdService extends IInterface {
}
