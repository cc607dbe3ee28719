/*
 * Dismisses the MaterialDialog whose button was clicked, and offers a static helper that joins two
 * strings followed by an integer.
 */
package androidx.multidex;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 隐藏对话框的回调，附带字符串拼接的工具方法
 */
public final class DialogDismissCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Order is str, str2, then i, so (5, "a", "b") gives "ab5".
     */
    public static String concatWithInt(int i, String str, String str2) {
        return str + str2 + i;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
    }
}
