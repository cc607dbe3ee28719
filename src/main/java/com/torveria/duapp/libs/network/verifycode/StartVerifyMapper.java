/*
 * Maps the verification info string to an Observable<Boolean> created by StartVerifySubscriber.
 * That subscriber receives this mapper, and through it the held activity, together with the
 * string.
 */
package com.torveria.duapp.libs.network.verifycode;

import androidx.appcompat.app.AppCompatActivity;

import common.function.ThrowingFunction;

import io.reactivex.Observable;

public final class StartVerifyMapper<T, R> implements ThrowingFunction<String, Observable<Boolean>> {
    public final AppCompatActivity $activity;

    @Override
    public final Observable<Boolean> apply(String result) {
        return Observable.create(new StartVerifySubscriber(this, result));
    }

    public StartVerifyMapper(AppCompatActivity appCompatActivity) {
        this.$activity = appCompatActivity;
    }
}
