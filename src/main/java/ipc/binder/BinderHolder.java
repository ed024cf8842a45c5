package ipc.binder;

import android.os.IBinder;

/**
 * Holder class for a binder.
 */
public final class BinderHolder implements BinderInterface {

    /**
     * Null until assigned, and asBinder returns it as is.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
