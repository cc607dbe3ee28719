package com.torveria.duapp.common.base.delegate.tasks.net;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import api.model.SimpleErrorMsg;
import logging.Logger2;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logs the gray upload outcome and keeps the id set so every log line shows what was sent.
 */
public final class UploadCallback extends ToastErrorCallback {

    public final Set<String> ids;

    public UploadCallback(Set<String> ids) {
        super();
        this.ids = ids;
    }

    @Override
    public final void onFailed(@NotNull SimpleErrorMsg errorMsg) {
        Logger2.tag("GrayModuleUpload")
            .e(new StringBuilder("上报灰度数据失败，Code: ").append(errorMsg.code)
                .append("，本次上报灰度：").append(ids).toString());
    }

    @Override
    public final void onSuccess(Object o) {
        // A success payload that is not a String throws ClassCastException here.
        String data = (String) o;
        Logger2.tag("GrayModuleUpload").i(
            new StringBuilder("上报灰度数据成功，data: ").append(data)
                .append("，本次上报灰度：").append(ids).toString());
    }

    @Override
    public final void onThrowable(@Nullable Throwable e) {
        // Throwable failures are logged at debug level, while onFailed logs at error level.
        Logger2.tag("GrayModuleUpload").d("上报灰度数据失败", e);
    }
}
