package com.torveria.duapp.common.helper.update;

import app.dialog.util.UpdateConfig;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.update.AppUpdateEvent;
import com.torveria.duapp.libs.update.model.Update;

import kotlin.jvm.functions.Function0;

/**
 * The extra listener of a traced run (TraceCallback.callback): reports the check dialog's showing
 * for the run, and tells the user the result of a check that was asked for (showResult).
 */
public final class UpdateCallback2 implements app.update.UpdateCallback2 {
    public final UpdateConfig config;
    /** Whether the check started by itself (the start check) rather than on a user's request. */
    public final boolean isAuto;
    public final boolean showResult;
    public final Function0<String> sourceNameProvider;

    public UpdateCallback2(UpdateConfig config, boolean isAuto, boolean showResult, Function0<String> sourceNameProvider) {
        this.config = config;
        this.isAuto = isAuto;
        this.showResult = showResult;
        this.sourceNameProvider = sourceNameProvider;
    }

    @Override
    public void onStart(Update update) {
        AppUpdateEvent.reportShowCheckDialog(config);
    }

    @Override
    public void onReady(Update update) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
        if (showResult) {
            ToastUtils.showToast("当前已是最新版本");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (showResult) {
            ToastUtils.showToast("检查更新失败，请稍后重试");
        }
    }

    @Override
    public void onDismiss() {
    }
}
