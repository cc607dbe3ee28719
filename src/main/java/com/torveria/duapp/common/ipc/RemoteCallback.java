package com.torveria.duapp.common.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import ipc.callback.RemoteCallback2;

/**
 * A result callback that can cross processes: the process that creates it with a listener keeps
 * the listener and hands out this Parcelable (for example in a Bundle to a content provider call);
 * the copy read from a Parcel in another process sends its results back through the binder
 * (RemoteCallback2), and the owner's listener gets them on the given handler.
 */
public final class RemoteCallback implements Parcelable {

    /** Receives the result Bundle sent through a RemoteCallback. */
    public interface ResultCallback {
        void onResult(@Nullable Bundle result);
    }

    @Nullable
    final ResultCallback listener;

    @Nullable
    final Handler handler;

    final RemoteCallback2 callback;

    public RemoteCallback(ResultCallback listener, @Nullable Handler handler) {
        this.listener = listener;
        this.handler = handler;
        this.callback = new CallbackStub(this);
    }

    RemoteCallback(Parcel parcel) {
        this.listener = null;
        this.handler = null;
        RemoteCallback2.Stub.Proxy2 proxy = new RemoteCallback2.Stub.Proxy2();
        proxy.remote = parcel.readStrongBinder();
        this.callback = proxy;
    }

    /**
     * Sends the result to the listener: on the handler when there is one, in place otherwise;
     * a copy from another process sends it back to the owner through the binder.
     */
    public void sendResult(@Nullable final Bundle result) {
        if (listener != null) {
            if (handler != null) {
                handler.post(() -> dispatchResult(this, result));
            } else {
                dispatchResult(this, result);
            }
            return;
        }
        try {
            callback.callback(result);
        } catch (RemoteException e) {
            // the owner's process is gone: there is nobody left to tell
        }
    }

    /** Hands the result to the callback's own listener. */
    public static void dispatchResult(RemoteCallback remoteCallback, @Nullable Bundle result) {
        if (remoteCallback.listener != null) {
            remoteCallback.listener.onResult(result);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(callback.asBinder());
    }

    public static final Creator<RemoteCallback> CREATOR = new Creator<RemoteCallback>() {
        @Override
        public RemoteCallback createFromParcel(Parcel source) {
            return new RemoteCallback(source);
        }

        @Override
        public RemoteCallback[] newArray(int size) {
            return new RemoteCallback[size];
        }
    };

    /** The binder side of a RemoteCallback: calls from other processes arrive here. */
    public static final class CallbackStub extends RemoteCallback2.Stub {
        final RemoteCallback owner;

        CallbackStub(RemoteCallback owner) {
            this.owner = owner;
        }

        @Override
        public void callback(Bundle bundle) {
            owner.sendResult(bundle);
        }
    }
}
