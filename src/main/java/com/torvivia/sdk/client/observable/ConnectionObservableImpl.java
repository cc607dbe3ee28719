package com.torvivia.sdk.client.observable;

import com.torvivia.sdk.entity.ConnectionStatus;

import io.reactivex.subjects.a_2;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public final class ConnectionObservableImpl implements ConnectionObservable {


    @Override
    @NotNull
    public final Observable observeConnection() {
        // The connection stream uses the fixed key "im", while getConnectionStatus takes a
        // caller-supplied uid.
        a_2 authSubject = AuthEmitter.getSubject("im");

        Observable result = authSubject.hide();

        return result;
    }

    @Override
    @NotNull
    public final ConnectionStatus getConnectionStatus(@NotNull String uid) {
        a_2 result = AuthEmitter.getSubject(uid);
        ConnectionStatus ret = (ConnectionStatus)result.d();
        // A null result maps to NONE to keep the @NotNull contract.
        return ret == null ? ConnectionStatus.NONE : ret;
    }

}
