/*
 * Per-dialog state shared by FsCommonDialog and its listeners: window settings, texts, listeners
 * and the bound button views. The builder copies ControllerParams into it, bindDialogViews fills
 * the view fields, and the click listener dispatches to the ok or cancel listener. The host is
 * held weakly, so clicks that arrive after it is collected skip the listeners.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public final class FsCommonDialogController {
    public final WeakReference<DialogHost> host;

    public float dimAmount;
    public int gravity;
    public boolean canceledOnTouchOutside;
    public boolean cancelable;
    public int themeResId;
    public int layoutId;
    public int width;
    public int height;
    public View dialogView;
    public String title;
    public String message;
    public String okText;
    public String cancelText;
    public boolean showCancel;
    public boolean showOk;
    public DialogHost.DialogClickListener okListener;
    public DialogHost.DialogClickListener cancelListener;
    public TextView okButton;
    public TextView cancelButton;
    public int maxLines;
    public int textGravity;

    /**
     * These are defaults only. The builder's show always overwrites dimAmount, gravity, maxLines
     * and textGravity with its own values.
     */
    public FsCommonDialogController(DialogHost host) {
        this.dimAmount = 0.2f;
        this.gravity = Gravity.CENTER;
        this.canceledOnTouchOutside = true;
        this.maxLines = 2;
        this.textGravity = Gravity.CENTER_HORIZONTAL;

        this.host = new WeakReference<>(host);
    }

    /**
     * Buttons are matched by identity against the currently bound okButton and cancelButton; any
     * other view runs no listener. Every path, including the early returns when the host is gone,
     * reports the click to SensorsDataAutoTrackHelper.trackViewOnClick exactly once.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            if (view == cancelButton) {
                if (host.get() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (cancelListener != null) {
                    cancelListener.onDialogClick(host.get());
                }
            } else if (view == okButton) {
                if (host.get() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (okListener != null) {
                    okListener.onDialogClick(host.get());
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Builder-side copy of the settings. fragmentManager and context are used only by the builder
     * and are not copied into the controller.
     */
    public static final class ControllerParams {
        public float dimAmount;
        public int gravity;
        public boolean canceledOnTouchOutside;
        public boolean cancelable;
        public int themeResId;
        public int layoutId;
        public View dialogView;
        public int width;
        public int height;
        public String title;
        public String message;
        public String okText;
        public String cancelText;
        public boolean showCancel;
        public boolean showOk;
        public DialogHost.DialogClickListener okListener;
        public DialogHost.DialogClickListener cancelListener;
        public int textGravity;

        public FragmentManager fragmentManager;
        public Context context;
    }
}
