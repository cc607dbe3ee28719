/*
 * Runnable that builds a Hawk dialog with useBaseDialog cleared from a bundle id, module path, url
 * and JSON config. It shows the dialog through the activity's support FragmentManager and passes
 * the resulting Dialog to an optional onShown callback. ShowHawkDialogTask does the same with
 * useBaseDialog set.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixmenix.hawk.HawkBaseDialog;
import com.ixmenix.hawk.HawkDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowHawkDialogAltTask implements Runnable {
    public final String bundleId;
    public final String moduleName;
    public final String url;
    public final String params;
    public final Context activity;
    public final Function1 onShown;
    public final Function0 onDismiss;

    public ShowHawkDialogAltTask(Activity activity, String bundleId, String moduleName, String url, String params, Function0 onDismiss, Function1 onShown) {
        this.bundleId = bundleId;
        this.moduleName = moduleName;
        this.url = url;
        this.params = params;
        this.activity = activity;
        this.onShown = onShown;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void run() {
        HawkDialogBuilder builder = new HawkDialogBuilder();
        // bid and mid keep the values just stored in the builder and are reused for the fragment
        // tag.
        String bid = builder.appKey = bundleId;
        String mid = builder.path = moduleName;
        builder.params = url;
        String cfg = params;
        // An empty config string becomes "{}". params must be non-null, since its length is read.
        builder.config = cfg.length() == 0 ? "{}" : cfg;
        builder.useBaseDialog = false;
        HawkBaseDialog dialog = builder.build();
        // For example, bundle "abc" and module "home" give the tag "hawkDialog_abc_home", so the
        // same pair always produces the same tag.
        String tag = "hawkDialog_" + bid + "_" + mid;
        Activity act = (Activity) activity;
        // The dismiss callback is attached before show, so it is in place for every dismissal
        // after showing.
        dialog.setOnDismissCallback(onDismiss);
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity) act).getSupportFragmentManager();
        dialog.show(fm, tag);
        Function1 callback = onShown;
        if (callback != null) {
            callback.invoke(dialog.getDialog());
        }
    }
}
