/*
 * Shows a loading dialog under a fragment tag, or returns the dialog already registered under that
 * tag, so a caller gets one instance per tag.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.dialog.FsLoadingDialogFragment;

import kotlin.TuplesKt;

public final class LoadingDialogHelper {
    public static DialogFragment showLoadingDialog(FragmentActivity activity, boolean cancelable, String message, String tag) {
        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag(tag);
        DialogFragment dialog;
        // When a dialog is reused, the message and cancelable arguments are not applied to it.
        if (frag instanceof DialogFragment) {
            dialog = (DialogFragment) frag;
        } else {
            int i = FsLoadingDialogFragment.defaultFlag;
            // The arguments pass alpha 0.0, the message and a delay of 300 as a long to
            // FsLoadingDialogFragment.
            Bundle args = BundleKt.bundleOf(TuplesKt.to("ARG_ALPHA", 0.0F),
                    TuplesKt.to("ARG_MSG", (Object) message),
                    TuplesKt.to("ARG_DELAY", 300L));
            FsLoadingDialogFragment fsLoadingDialogFragment = new FsLoadingDialogFragment();
            dialog = (DialogFragment) fsLoadingDialogFragment;
            dialog.setArguments(args);
            dialog.setCancelable(cancelable);
            // show registers the fragment under tag in the activity's fragment manager, which is
            // where findFragmentByTag looks on the next call.
            fsLoadingDialogFragment.show(activity.getSupportFragmentManager(), tag);
        }
        return dialog;
    }
}
