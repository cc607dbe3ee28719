/*
 * Declares a Binder interface with one call, invoke, which sends a request and a callback binder
 * to another process. Proxy writes the interface token, a presence flag, the request's string a
 * and bundles b and c, then the callback binder, and makes a synchronous transaction with code 1.
 */
package push.framework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IPushInvoke extends IInterface {
    public abstract void invoke(com.hihonor.push.sdk.d_2 request, ContentListAdapter callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IPushInvoke {
        public static final int INVOKE_CODE = 0;

        public static final class Proxy implements IPushInvoke {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void invoke(com.hihonor.push.sdk.d_2 request, ContentListAdapter callback) throws RemoteException {
                boolean bool = false;
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.hihonor.push.framework.aidl.IPushInvoke");
                    // Presence flag written before the fields, matching the readInt check that
                    // PushCallbackStub makes before unparcelling.
                    parcel1.writeInt(1);
                    parcel1.writeString(request.a);
                    parcel1.writeBundle(request.b);
                    parcel1.writeBundle(request.c);
                    parcel1.writeStrongBinder(callback);
                    bool = this.remote.transact(1, parcel1, parcel2, 0);
                    if (!bool) {
                        int i = IPushInvoke.Stub.INVOKE_CODE;
                    }
                    // Rethrows on this side any exception the remote side wrote into the reply;
                    // the finally block recycles both parcels either way.
                    parcel2.readException();
                    return;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
