/*
 * Handles choices in the mini page's extended-settings dialog by item index. Item 0 hides the
 * stored view. Item 1 turns off develop mode and finishes the host activity. Item 2 opens a dialog
 * to edit the remote debug host, prefilled from default preferences and saved by
 * MiniDebugHostSaveListener. Every click, including any other index, is recorded for analytics.
 */
package com.torveria.duapp.modules.rn.mini;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.mall_seller.merchant.camera.CameraMultiTaskRunnable;
import com.torveria.duapp.modules.rn.MiniApi;

public final class MiniExtendSettingClickListener implements DialogInterface.OnClickListener {
    public final View view;
    public final MiniReactFragment fragment;

    public MiniExtendSettingClickListener(View view, MiniReactFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        // Indexes other than 0, 1 and 2 fall through with no action except the tracking call.
        if (i2 != 0) {
            MiniReactFragment miniReactFragment = this.fragment;
            if (i2 != 1) {
                if (i2 == 2) {
                    EditText editText = new EditText(miniReactFragment.getActivity());
                    Application application = MiniApi.application;
                    if (application == null) {
                        application = null;
                    }
                    // Reading and saving both use the default shared preferences of
                    // MiniApi.application, so the saved host is the value shown the next time this
                    // dialog opens.
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
                    String string = defaultSharedPreferences.getString("debug_http_host", null);
                    editText.setText(string);
                    // The cursor goes to the end of the prefilled host; when no host is stored the
                    // text is null and the selection is 0.
                    editText.setSelection(string != null ? string.length() : 0);
                    Dialog show = new AlertDialog.Builder(miniReactFragment.getActivity()).setTitle("请设置远程地址和端口号").setView(editText).setPositiveButton(17039370, new MiniDebugHostSaveListener(defaultSharedPreferences, editText)).setNegativeButton(17039360, (DialogInterface.OnClickListener) null).show();
                    // Focus is requested after show(), once the edit field is attached to the
                    // dialog's window.
                    editText.requestFocus();
                    Window window = show.getWindow();
                    if (window != null) {
                        window.clearFlags(131072);
                    }
                    Window window2 = show.getWindow();
                    if (window2 != null) {
                        window2.setSoftInputMode(4);
                    }
                    // This runs 100 ms after the dialog is shown, with the fragment and the edit
                    // field.
                    editText.postDelayed(new CameraMultiTaskRunnable(1, miniReactFragment, editText), 100L);
                }
            } else {
                MiniApi.setDevelop(false);
                Activity activity = miniReactFragment.getActivity();
                if (activity != null) {
                    // The AOP hook runs before finish(), tagged with the fragment class and the
                    // lambda name as the call site.
                    ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.rn.mini.MiniReactFragment", "showExtendSetting$lambda$5");
                    activity.finish();
                }
            }
        } else {
            this.view.setVisibility(8);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i2);
    }
}
