/*
 * Singleton success consumer for the save stream, which receives the saved file path. A non-empty
 * path is broadcast to the media scanner so the file is indexed, and a toast containing the path
 * is shown. A null or empty path shows a different toast.
 */
package com.torveria.duapp.common.photo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class SaveSuccessConsumer<T> implements Consumer {
    public static final SaveSuccessConsumer INSTANCE = new SaveSuccessConsumer<>();

    @Override
    public final void accept(Object o) {
        String str = (String) o;
        if (!TextUtils.isEmpty(str)) {
            BaseApplication.getInstance().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(str))));
            ToastUtils.showToast("保存图片成功，图片已保存至" + str);
            return;
        }
        ToastUtils.showToast("保存出错");
    }
}
