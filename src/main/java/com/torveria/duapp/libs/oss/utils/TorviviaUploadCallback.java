/*
 * One class serving two callbacks, reading its two stored objects as different types in each. As a
 * Torvivia callback, a() takes a URL from the inner callback and returns torvivia.f applied to it.
 * As an error consumer, accept treats the same objects as a counter and an UploadListener. Each
 * instance therefore works only in the role its constructor arguments match.
 */
package com.torveria.duapp.libs.oss.utils;

import java.util.concurrent.atomic.AtomicInteger;

import com.torvivia.core.Torvivia;
import com.torvivia.core.TorviviaCallback;

import common.function.ThrowingConsumer;

import upload.UploadListener;

public final class TorviviaUploadCallback implements ThrowingConsumer, TorviviaCallback {

    //region BindingFields
    public final Object upstream;
    public final Object uploadTask;
    //endregion

    public TorviviaUploadCallback(Object upstream, Object uploadTask) {
        this.upstream = upstream;
        this.uploadTask = uploadTask;
    }

    @Override
    public String a() {
        Torvivia torvivia = (Torvivia) this.upstream;
        torvivia.getClass();
        String url = ((TorviviaCallback) this.uploadTask).a();
        // A null or empty URL returns null without calling f.
        if (url != null && !"".equals(url)) return torvivia.f(url);
        return null;
    }

    @Override
    public void accept(Object error) {
        // Here upstream must be an AtomicInteger and uploadTask an UploadListener; otherwise the
        // casts throw.
        UploadUtilsV2.notifyMultiUploadFailed(
            (AtomicInteger) this.upstream,
            (UploadListener) this.uploadTask,
            (Throwable) error);
    }
}
