/*
 * Shows and dismisses a LoadingDialogFragment found by its fragment tag in the activity's support
 * FragmentManager. Showing first looks for an existing DialogFragment under the tag and reuses it,
 * so repeated calls do not stack dialogs. The dialog's settings go into the fragment as argument
 * entries. "custom:loading" is the tag that dismissLoadingDialog and the defaults helper share.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.du_mall_common.widget.LoadingDialogFragment;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingDialogExtKt {
    public static final void dismissLoadingDialog(@NotNull FragmentActivity fragmentActivity) {
        dismissDialogByTag(fragmentActivity, "custom:loading");
    }

    /**
     * Does nothing when the tag is not found or names a fragment that is not a DialogFragment.
     */
    public static final void dismissDialogByTag(@NotNull FragmentActivity fragmentActivity, @Nullable String str) {
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(str);
        DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Bits of i2 choose defaults: 1 makes the dialog not cancelable, 2 sets an empty message, and
     * 8 sets a 300 delay. The alpha f and the tag str2 are always used as passed.
     */
    public static DialogFragment showLoadingDialog$default(FragmentActivity fragmentActivity, boolean z, String str, float f, long j2, String str2, int i2) {
        if ((i2 & 1) != 0) {
            z = false;
        }
        if ((i2 & 2) != 0) {
            str = "";
        }
        if ((i2 & 8) != 0) {
            j2 = 300;
        }
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(str2);
        DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
        // An existing dialog is returned as it is, so a second call with another message or alpha
        // does not change what is shown.
        if (dialogFragment == null) {
            int defaultStyle = LoadingDialogFragment.INITIAL_STATE;
            // Alpha, message and delay reach the fragment only through these argument keys.
            Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("ARG_ALPHA", Float.valueOf(f)), TuplesKt.to("ARG_MSG", str), TuplesKt.to("ARG_DELAY", Long.valueOf(j2)));
            LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
            loadingDialogFragment.setArguments(bundleOf);
            // z maps straight to setCancelable, so false keeps back presses and outside taps from
            // closing the loading dialog.
            loadingDialogFragment.setCancelable(z);
            loadingDialogFragment.statusBarLight = false;
            loadingDialogFragment.show(fragmentActivity.getSupportFragmentManager(), str2);
            dialogFragment = loadingDialogFragment;
        }
        return dialogFragment;
    }

    /**
     * Here the bits decide the values passed on: 1 clears z, 4 gives alpha 0.3 and 8 a 300 delay;
     * an unset bit gives 0. For example, i2=12 passes z, alpha 0.3 and delay 300. The mask 32 sets
     * none of bits 1, 2 or 8, so the callee keeps every value passed.
     */
    public static void showLoadingDialogWithDefaults$default(FragmentActivity fragmentActivity, boolean z, int i2) {
        showLoadingDialog$default(fragmentActivity, (i2 & 1) != 0 ? false : z, "", (i2 & 4) != 0 ? 0.3f : 0.0f, (i2 & 8) != 0 ? 300L : 0L, "custom:loading", 32);
    }
}
