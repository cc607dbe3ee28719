/*
 * Finishes an ImageProcess save. On success it asks the media scanner to index the written file
 * and shows a success toast, unless the activity is no longer alive, which is reported like an
 * error. Errors are logged and shown in a toast, with the detail only when EnvFlags.enabled is
 * set. Every outcome ends by releasing the process.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.log2.AppLogger;
import app.debug.EnvFlags;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.imageprocess.ImageProcess;
import com.torveria.imageprocess.listener.ImageProcessCallback;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class WatermarkSaveCallback extends ImageProcessCallback {

    public final FragmentActivity activity;

    public final ImageProcess process;

    public WatermarkSaveCallback(FragmentActivity fragmentActivity, ImageProcess imageProcess) {
        this.activity = fragmentActivity;
        this.process = imageProcess;
    }

    @Override // com.torveria.imageprocess.listener.ImageProcessCallback
    public void onSuccess(@NotNull String path) {
        FragmentActivity fragmentActivity = this.activity;
        // The broadcast goes through the activity, so a dead activity skips the scan and reports a
        // failure instead.
        if (!ViewAliveKt.isActivityAlive(fragmentActivity)) {
            String stringRes = ResourceExtensionsKt.getStringRes(2131756246);
            AppLogger.error("MallWatermarkUtil saveImage errorInfo: " + stringRes);
            if (EnvFlags.enabled) {
                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756407) + "errorInfo:" + stringRes);
            } else {
                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756247));
            }
        } else {
            // Asks the media scanner to add the file at path to the media store, so gallery apps
            // can list it.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(path)));
            fragmentActivity.sendBroadcast(intent);
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756395));
        }
        // Released in both branches, after the toasts, so the process is freed whether or not the
        // activity survived.
        this.process.release();
    }

    @Override // com.torveria.imageprocess.listener.ImageProcessCallback
    public void onError(int errorCode) {
        // The numeric code itself serves as the error text in the log and in the debug toast.
        String errorInfo = String.valueOf(errorCode);
        AppLogger.error("MallWatermarkUtil saveImage errorInfo: " + errorInfo);
        if (EnvFlags.enabled) {
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756407) + "errorInfo:" + errorInfo);
        } else {
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756247));
        }
        this.process.release();
    }
}
