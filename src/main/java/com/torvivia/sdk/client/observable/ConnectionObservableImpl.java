/*
 * Reads connection status from AuthEmitter's per-key BehaviorSubjects. It uses the key "im" for
 * the stream and the uid for a one-off lookup.
 */
package com.torvivia.sdk.client.observable;

import com.torvivia.sdk.entity.ConnectionStatus;

import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public final class ConnectionObservableImpl implements ConnectionObservable {


    @Override
    @NotNull
    public final Observable observeConnection() {
        BehaviorSubject authSubject = AuthEmitter.INSTANCE.getSubject("im");

        // hide() stops callers from casting back to the subject and emitting into it.
        Observable result = authSubject.hide();

        return result;
    }

    @Override
    @NotNull
    public final ConnectionStatus getConnectionStatus(@NotNull String uid) {
        BehaviorSubject result = AuthEmitter.INSTANCE.getSubject(uid);
        ConnectionStatus ret = (ConnectionStatus)result.getValue();
        // Before any status is emitted the subject holds no value, so NONE is returned.
        return ret == null ? ConnectionStatus.NONE : ret;
    }

}
