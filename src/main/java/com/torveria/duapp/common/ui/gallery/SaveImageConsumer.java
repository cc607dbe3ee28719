/*
 * Main-thread end of PictureFragment's save pipeline. For a non-empty path from ImageLoadMapper,
 * it tells the media scanner about the file and shows a toast naming the path; a null or empty
 * path gets a save-error toast. It also acts as a CommonDialog2 button listener that only
 * dismisses the dialog, and buildMessage joins its parts into one string.
 */
package com.torveria.duapp.common.ui.gallery;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.utils.ToastUtils;

import common.function.ThrowingConsumer;

import java.io.File;

public final class SaveImageConsumer implements ThrowingConsumer, CommonDialog2.CommonDialogButtonListener {

    @Override
    public void accept(Object it) {
        String path = (String) it;
        int index = PictureFragment.DEFAULT_INDEX;
        if (!TextUtils.isEmpty(path)) {
            // The MEDIA_SCANNER_SCAN_FILE broadcast with a file URI asks the system to index the
            // new file so that gallery apps can list it.
            BaseApplication.getInstance()
                    .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
            // The toast says the image was saved and appends the full path.
            ToastUtils.showToast("保存图片成功，图片已保存至" + path);
        } else {
            ToastUtils.showToast("保存出错");
        }

    }

    @Override
    public void onClick(CommonDialog2 dialog) {
        dialog.dismiss();
    }

    public static String buildMessage(String arg,String fileName, boolean isJpg){
        // The parts are joined in the order arg, the boolean as text, then fileName: ("a",
        // "b.jpg", true) gives "atrueb.jpg".
        return new StringBuilder(arg).append(isJpg).append(fileName).toString();
    }
}
