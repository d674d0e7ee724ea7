/*
 * Sends Binder transactions to a remote object whose interface descriptor is zab. A request is
 * built with c(), which writes the descriptor as the interface token. It is then sent with one of
 * three methods: d uses code 2 and returns the reply, e uses a caller-chosen code and drops the
 * reply, and f makes a one-way call with code 1. Each of the three recycles the request parcel, so
 * the caller must not touch it after the call.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa
implements IInterface {
    private final IBinder zaa;
    private final String zab;

    public zaa(IBinder iBinder, String string) {
        this.zaa = iBinder;
        this.zab = string;
    }

    @Override
    public final IBinder asBinder() {
        return this.zaa;
    }

    /**
     * The caller appends its arguments after the token and then passes the parcel to d, e or f.
     */
    public final Parcel c() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.zab);
        return parcel;
    }

    /**
     * On success the caller owns the returned reply and must recycle it.
     */
    public final Parcel d(Parcel parcel) throws RemoteException {
        Parcel parcel2;
        parcel2 = Parcel.obtain();
        try {
            this.zaa.transact(2, parcel, parcel2, 0);
            // If the remote side wrote an exception into the reply, it is thrown here.
            parcel2.readException();
            return parcel2;
        }
        catch (RuntimeException runtimeException) {
            // The reply is recycled only on failure, because on success it is returned to the
            // caller.
            parcel2.recycle();
            throw runtimeException;
        }
        finally {
            parcel.recycle();
        }
    }

    public final void e(Parcel parcel, int n) {
        try {
            Parcel parcel2 = Parcel.obtain();
            try {
                this.zaa.transact(n, parcel, parcel2, 0);
                parcel2.readException();
            }
            finally {
                parcel.recycle();
                parcel2.recycle();
            }
        }
        catch (Throwable throwable) {
            // A RemoteException from transact leaves this method even though the signature does
            // not declare it.
            throw rethrow(throwable);
        }
    }

    public final void f(Parcel parcel) {
        try {
            IBinder iBinder = this.zaa;
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side and
                // no reply parcel is passed.
                iBinder.transact(1, parcel, null, 1);
                return;
            }
            finally {
                parcel.recycle();
            }
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
