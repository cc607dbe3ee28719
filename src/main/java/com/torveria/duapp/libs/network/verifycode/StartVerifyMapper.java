package com.torveria.duapp.libs.network.verifycode;

import androidx.appcompat.app.AppCompatActivity;

import common.function.ThrowingFunction;

import io.reactivex.Observable;

/**
 * Maps the verification info string to a call that runs the verification against the captured
 * activity.
 */
public final class StartVerifyMapper<T, R> implements ThrowingFunction {
    public final AppCompatActivity $activity;

    @Override
    public final Object apply(Object obj) {
        String result = (String) obj;
        return Observable.create(new VerifyCodeUtils$startVerify$2$1<>(this, result));
    }

    public StartVerifyMapper(AppCompatActivity appCompatActivity) {
        this.$activity = appCompatActivity;
    }
}
