/*
 * Handles the incoming Binder callback transaction and turns it into a completed task. For code 1
 * it checks the interface token and unparcels the reply object. It fills a StatusResult from the
 * object's first bundle and, when the pending response object is a MiniLogger, fills that object
 * from the second bundle. It then sends message 2 carrying the pending FinishedPageCallback to
 * DialogKeyListener's handler. If that callback has a completion source, it passes the callback
 * the status wrapped in a j_2, together with the response object.
 */
package push.framework;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import model.StatusResult;

public abstract class PushCallbackStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        if (code == 1) {
            data.enforceInterface("com.hihonor.push.framework.aidl.IPushCallback");
            com.hihonor.push.sdk.d_2 remoteResult;
            if (data.readInt() != 0) {
                remoteResult = (com.hihonor.push.sdk.d_2) com.hihonor.push.sdk.d_2.CREATOR.createFromParcel(data);
            } else {
                remoteResult = null;
            }
            // Works only when the concrete instance is a ContentListAdapter; any other subclass
            // fails here with ClassCastException.
            ContentListAdapter contentListAdapter = (ContentListAdapter) this;
            Bundle bundle = remoteResult.b;
            Bundle other = remoteResult.c;
            StatusResult result = new StatusResult();
            ConfirmInstallmentCallback.fillFromBundle(bundle, result);
            Object listener = contentListAdapter.response;
            if (listener instanceof MiniLogger)
                ConfirmInstallmentCallback.fillFromBundle(other, (MiniLogger) listener);
            // Built whether the call succeeded or not; the receiving callback tells success apart
            // by the status it carries.
            com.hihonor.push.sdk.j_2 exception = new com.hihonor.push.sdk.j_2(result.getStatusCode(), result.getStatusMessage());

            DialogKeyListener.PendingCall pendingCall = (DialogKeyListener.PendingCall) contentListAdapter.callback;
            FinishedPageCallback finishedPageCallback = pendingCall.callback;
            DialogKeyListener dialogKeyListener = DialogKeyListener.INSTANCE;
            dialogKeyListener.handler.sendMessage(dialogKeyListener.handler.obtainMessage(2, finishedPageCallback));

            if (finishedPageCallback.completionSource != null)
                finishedPageCallback.onResult(exception, listener);

            reply.writeNoException();
            return true;
        }
        // This code is answered with the interface descriptor string below; any other code goes to
        // the default Binder handling.
        if (code != 1598968902) {
            return super.onTransact(code, data, reply, flag);
        }
        reply.writeString("com.hihonor.push.framework.aidl.IPushCallback");
        return true;
    }
}
