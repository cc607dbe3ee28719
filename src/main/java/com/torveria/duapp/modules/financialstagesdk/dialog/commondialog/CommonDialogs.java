/*
 * Static helpers that build and show FsCommonDialog instances through its builder. One shows a
 * text dialog with an OK button and an optional cancel button. The others show a loading dialog
 * with an optional message. All of them pass the same fragment tag to the builder's show, so
 * whichever dialog is shown last replaces the earlier one under that tag. The loading helpers
 * return the dialog so callers can dismiss it later.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resource.ResourceStrings;

import com.melnetec.seller.R;

public final class CommonDialogs {
    /**
     * The OK button is always shown, using the ok string resource when okText is empty. The cancel
     * button appears only when cancelListener is non-null, using the cancel string when cancelText
     * is empty. gravity sets the text alignment of the title and message, not the window position.
     * outsideClose controls both cancelable and canceledOnTouchOutside. The builder throws
     * IllegalArgumentException unless context is an AppCompatActivity.
     */
    public static void showDialog(Context context, String title, String message, String okText,
                                  DialogHost.DialogClickListener okListener, String cancelText,
                                  DialogHost.DialogClickListener cancelListener, int gravity,
                                  boolean outsideClose) {
        FsCommonDialog.FsCommonDialogBuilder builder = new FsCommonDialog.FsCommonDialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.params.title = title;
        }
        if (!TextUtils.isEmpty(message)) {
            builder.params.message = message;
        }
        if (TextUtils.isEmpty(okText)) {
            okText = ResourceStrings.getString(R.string.ok);
            builder.params.okListener = okListener;
            builder.params.okText = okText;
            builder.params.showOk = true;
        } else {
            builder.params.okListener = okListener;
            builder.params.okText = okText;
            builder.params.showOk = true;
        }
        if (cancelListener != null) {
            if (TextUtils.isEmpty(cancelText)) {
                cancelText = ResourceStrings.getString(R.string.cancel);
                builder.params.cancelListener = cancelListener;
                builder.params.cancelText = cancelText;
                builder.params.showCancel = true;
            } else {
                builder.params.cancelListener = cancelListener;
                builder.params.cancelText = cancelText;
                builder.params.showCancel = true;
            }
        }
        builder.params.textGravity = gravity;
        builder.params.cancelable = outsideClose;
        builder.params.canceledOnTouchOutside = outsideClose;
        builder.show("dialogTag");
    }

    public static FsCommonDialog showLoading(Context context, String message, boolean outsideCancelable) {
        // A dialog already under the shared tag is dismissed first. A context that is not a
        // FragmentActivity skips this step and then fails in the builder.
        if (context instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("dialogTag");
            if (fragment instanceof FsCommonDialog) {
                ((FsCommonDialog) fragment).dismiss();
            }
        }

        FsCommonDialog.FsCommonDialogBuilder builder = new FsCommonDialog.FsCommonDialogBuilder(context);
        // Setting a layout id skips the builder's default 75%-width sizing, so width and height
        // stay at the controller's 0.
        builder.params.layoutId = R.layout.financialsdk_dialog_loading;
        builder.params.dimAmount = 0.2f;
        builder.viewCreatedListener = (dialog, contentView) -> {
            // An empty message hides the text under the spinner.
            TextView messageView = contentView.findViewById(R.id.tv_message);
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        };
        // A zero theme id is what getWindowAnimations returns for this dialog.
        builder.params.themeResId = 0;
        builder.params.cancelable = outsideCancelable;
        builder.params.canceledOnTouchOutside = outsideCancelable;
        return builder.show("dialogTag");
    }

    public static FsCommonDialog showDefaultLoading(Context context) {
        // A null context returns null instead of reaching the builder's exception.
        if (context == null) {
            return null;
        } else {
            String message = "";
            String defaultMessage = "";
            if (TextUtils.isEmpty(defaultMessage)) {
                message = context.getString(R.string.loading);
            }

            return showLoading(context, message, true);
        }
    }
}
