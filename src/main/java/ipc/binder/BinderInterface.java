/*
 * Exposes the IBinder behind an object so it can cross processes.
 */
package ipc.binder;

import android.os.IBinder;

public interface BinderInterface {
    IBinder asBinder();
}
