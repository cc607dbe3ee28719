/*
 * Static helpers that build and show CommonDialog instances through CommonDialog.Builder.
 * showDialog copies title, content, buttons and layout flags into the builder's params and shows
 * the dialog with a null tag. The message variants first dismiss any CommonDialog already
 * registered under "dialogTag" and then show the permission dialog layout under that same tag, so
 * a new message replaces the previous one. The message text reaches the layout through
 * AgreeClickListener or AddressWrapper, set as the view-created listener.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnetec.seller.R;

/**
 * 通用弹窗
 */
public final class CommonDialogs {


    /**
     * 显示普通的dialog，默认确定按钮和取消按钮
     */
    @Deprecated
    public static void showDialog(Context context, String title, String msg, int gravity, String okText, String noText,
                           int height, boolean cancelable, CommonDialog2.CommonDialogButtonListener okListener, CommonDialog2.CommonDialogButtonListener noListener) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // An empty title or message is left unset, keeping whatever the builder's params already
        // hold.
        if (!TextUtils.isEmpty(title)) {
            builder.params.title = title;
        }
        if (!TextUtils.isEmpty(msg)) {
            builder.params.content = msg;
        }
        // The positive button is always added, with a default label when okText is empty. The
        // negative button is added only when noListener is non-null, so noText alone has no
        // effect.
        if (TextUtils.isEmpty(okText)) {
            builder.setPositiveButton("确定", okListener);
        } else {
            builder.setPositiveButton(okText, okListener);
        }
        if (noListener != null) {
            if (TextUtils.isEmpty(noText)) {
                builder.setNegativeButton("取消", noListener);
            } else {
                builder.setNegativeButton(noText, noListener);
            }
        }
        CommonDialogController.Params params = builder.params;
        params.gravity = gravity;
        params.height = height;
        params.cancelable = cancelable;
        // Both cancel flags take the same value, so a dialog cannot be cancelable one way and not
        // the other.
        params.cancelableOnTouchOutside = cancelable;
        builder.show(null);
    }


    @Deprecated
    public static void dismissByTag(Context context) {
        // Only a FragmentActivity has a fragment manager to search. Any other context, including
        // null, falls through and nothing happens.
        if (context instanceof FragmentActivity) {
            Fragment tag = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("dialogTag");
            // A fragment under the tag that is not a CommonDialog is left in place.
            if (tag instanceof CommonDialog) {
                ((CommonDialog) tag).dismiss();
            }
        }
    }

    @Deprecated
    public static CommonDialog showMessageDialog(Context context, String msg, boolean cancel) {
        // The previous tagged dialog is dismissed before the new one is shown under the same tag,
        // so lookups by tag find the latest one.
        dismissByTag(context);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialogController.Params params = builder.params;
        params.layoutRes = R.layout.du_layout_permission_dialog;
        params.dimAmount = 0.2f;
        // AgreeClickListener receives the message as its target, so only its onViewCreated path is
        // valid for this instance.
        builder.viewCreatedListener = new AgreeClickListener(msg);
        params.windowAnimations = 0;
        params.cancelable = cancel;
        params.cancelableOnTouchOutside = cancel;
        return builder.show("dialogTag");
    }


    /**
     * The loading dialog: a spinner with msg beneath it (hidden when msg is empty), replacing any
     * dialog under the same tag.
     */
    public static CommonDialog showProgressDialog(Context context, @Nullable String msg, boolean cancelable) {
        return showMessageDialog(context, msg, cancelable);
    }

    @Deprecated
    public static void dismissCommonDialog(Context context) {
        dismissByTag(context);
    }


    /**
     * 显示一个只含文本提示，无按钮的弹窗
     */
    @Deprecated
    public static CommonDialog showMessage(final Context context, @Nullable final String message, boolean cancelable) {
        // A null context returns null without showing anything, whereas showMessageDialog passes
        // the context straight to the builder.
        if (context == null) {
            return null;
        }
        String msg;
        // An empty message falls back to the default_message string resource, so the text view is
        // shown with that text instead of being hidden.
        if (TextUtils.isEmpty(message)) {
            msg = context.getString(R.string.default_message);
        } else {
            msg = message;
        }
        return showMessageDialog(context, msg, cancelable);
    }

    @Deprecated
    public static CommonDialog showMessageWithDismiss(final Context context, @Nullable final String message, boolean cancelable, CommonDialog2.CommonDialogListener dismissListener) {
        if (context == null) {
            return null;
        }
        String msg;
        if (TextUtils.isEmpty(message)) {
            msg = context.getString(R.string.default_message);
        } else {
            msg = message;
        }
        // Runs the same steps as showMessageDialog, except that it uses AddressWrapper and also
        // hands dismissListener to the builder.
        dismissByTag(context);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialogController.Params params = builder.params;
        params.layoutRes = R.layout.du_layout_permission_dialog;
        params.dimAmount = 0.2f;
        builder.viewCreatedListener = new AddressWrapper(msg);
        builder.dismissListener = dismissListener;
        params.windowAnimations = 0;
        params.cancelable = cancelable;
        params.cancelableOnTouchOutside = cancelable;
        return builder.show("dialogTag");
    }


}
