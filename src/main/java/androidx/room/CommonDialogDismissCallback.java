/*
 * Dismisses the DialogHost passed to its click callback, and provides a static helper that cuts a
 * substring.
 */
package androidx.room;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsSettingActivity;

/**
 * 隐藏对话框的回调，附带截取字符串的工具方法
 */
public final class CommonDialogDismissCallback implements DialogHost.DialogClickListener {
    /**
     * Keeps characters from start up to length minus endTrim: (2, 1, "abcdef") gives "bcd"; an end
     * below start throws StringIndexOutOfBoundsException.
     */
    public static String substringTrimEnd(int endTrim, int start, String str) {
        return str.substring(start, str.length() - endTrim);
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost.DialogClickListener
    public final void onDialogClick(DialogHost dialogHost) {
        int defaultValue = FsSettingActivity.DEFAULT_VALUE;
        dialogHost.dismiss();
    }
}
