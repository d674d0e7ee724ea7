/*
 * Declares a two-method remote interface and a client-side proxy that calls it over a Binder. The
 * proxy a_3 wraps an IBinder obtained elsewhere and turns each method into a synchronous
 * transaction. Each call writes the interface descriptor token, sends a numbered transaction,
 * rethrows any exception the remote side reported and unpacks the reply.
 */
package ir.dorravo.s0.s;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for the remote service with descriptor
 * "com.uodis.opendevice.aidl.OpenDeviceIdentifierService".
 */
public interface e extends IInterface {

    abstract class a_2 extends Binder implements e {

        public static final int a = 0;


        public static class a_3 implements e {
            public IBinder a;

            /**
             * Stores the binder as given, and every call on this proxy goes through it.
             */
            public a_3(IBinder b) {
                a = b;
            }

            public IBinder asBinder() {
                return a;
            }

            /**
             * Sends transaction 2 and reads a boolean flag from the reply.
             */
            @Override
            public boolean a() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // Flag 0 makes this a two-way call that blocks until the reply parcel is
                    // filled.
                    this.a.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The boolean arrives as an int, so any nonzero value reads as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends transaction 1 and reads the identifier string from the reply.
             */
            @Override
            public String b() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String result;
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    a.transact(1, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }

    String b() throws RemoteException;

    boolean a() throws RemoteException;
}
