/*
 * Handles a finished image save given the saved file's path. A non-empty path is announced to the
 * media scanner and shown in a success toast, while a null or empty path shows an error toast.
 */
package com.torveria.duapp.common.ui.gallery;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.utils.ToastUtils;

import common.function.ThrowingConsumer;

import java.io.File;

public final class SaveImageSuccessConsumer<T> implements ThrowingConsumer {
    public static final SaveImageSuccessConsumer INSTANCE = new SaveImageSuccessConsumer();

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        if (!TextUtils.isEmpty(string)) {
            // The media scanner broadcast lets gallery apps index the newly written file.
            BaseApplication.getInstance().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(string))));
            ToastUtils.showToast("保存图片成功，图片已保存至" + string);
            return;
        }
        ToastUtils.showToast("保存出错");
    }
}
