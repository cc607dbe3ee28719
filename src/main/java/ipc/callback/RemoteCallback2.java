/*
 * Defines a Binder callback that carries one optional Bundle across processes. Stub decodes
 * incoming transactions on the receiving side, and Proxy2 encodes them on the calling side. Both
 * must agree on the interface token, on the FIRST_CALL_TRANSACTION code and on the int presence
 * flag written before the bundle. The call is two-way, so the proxy waits for the reply and
 * rethrows any exception the stub reports.
 */
package ipc.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.torveria.duapp.common.ipc.RemoteCallback;

public interface RemoteCallback2 extends IInterface {

    void callback(Bundle bundle) throws RemoteException;


    abstract class Stub extends Binder implements RemoteCallback2 {

        public static final int FALLBACK_CODE = 0;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries with the same token that Proxy2 writes.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.torveria.duapp.common.IRemoteCallback");
                    return true;
                case IBinder.FIRST_CALL_TRANSACTION:
                    // Throws if the token does not match, before any payload is read.
                    data.enforceInterface("com.torveria.duapp.common.IRemoteCallback");
                    Bundle bundle;
                    // A zero flag means the sender passed null, so no bundle follows in the
                    // parcel; the subclass must be a RemoteCallback.CallbackStub, because the call
                    // below casts this to it.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else bundle = null;
                    ((RemoteCallback.CallbackStub) this).callback(bundle);
                    reply.writeNoException();
                    return true;
            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * 代理类
         *
         */
        public static final class Proxy2 implements RemoteCallback2 {
            /**
             * Must be set before callback is called; asBinder returns it as is.
             */
            public IBinder remote;


            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void callback(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The finally block recycles both parcels even when transact or readException
                // throws.
                try {
                    data.writeInterfaceToken("com.torveria.duapp.common.IRemoteCallback");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags of 0 make this a blocking call that waits for the stub's reply.
                    boolean _status = remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    if (!_status) {
                        int fallback = FALLBACK_CODE;
                    }
                    // Rethrows an exception written by the remote side; after writeNoException it
                    // returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
