package app.support.core;

import android.os.Binder;
import android.os.IBinder;

/**
 * A Binder that is its own interface, for services served from this process.
 */
public abstract class BaseStub extends Binder implements android.os.IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
