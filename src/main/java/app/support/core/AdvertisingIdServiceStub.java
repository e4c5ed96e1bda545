/*
 * Turns a Binder into an AdvertisingIdService, reusing the same-process implementation when the
 * binder holds one for that interface descriptor.
 */
package app.support.core;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BaseStub implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj
                .queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        // Otherwise, for a binder in another process, calls go through a proxy; a null binder
        // gives null.
        return new AdvertisingIdServiceProxy(obj);
    }
}
