/*
 * Saves an image from the result screen on click. It builds a save task with the activity's
 * drawing action and asks for write-storage permission only on Android 10 and lower. The save task
 * is set as the permission helper's completion step. If the activity is no longer alive, nothing
 * is requested or saved, though the click is still tracked.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.utils.RxPermissionsHelper;
import com.torveria.duapp.modules.du_mall_common.utils.SaveImageRunnable;
import com.torveria.duapp.modules.du_mall_common.utils.SavePicUtils;

import kotlin.Lazy;

public final class TccWeChatApplyResultSaveClickListener implements View.OnClickListener {
    public final TccWeChatApplyResultActivity activity;

    public TccWeChatApplyResultSaveClickListener(TccWeChatApplyResultActivity tccWeChatApplyResultActivity) {
        this.activity = tccWeChatApplyResultActivity;
    }

    @Override
    public final void onClick(View view) {
        TccWeChatApplyResultActivity tccWeChatApplyResultActivity = this.activity;
        // The saved image is the drawn QR code.
        ApplyResultDrawQrAction callback = new ApplyResultDrawQrAction(tccWeChatApplyResultActivity);
        // When isActivityAlive reports false, the whole request is skipped and only the tracking
        // call below runs.
        if (ViewAliveKt.isActivityAlive(tccWeChatApplyResultActivity)) {
            // The save task takes the activity twice, a 0.6 scale value, the drawing action and
            // two true flags. The drawing action supplies what is saved.
            SaveImageRunnable saveImageRunnable = new SaveImageRunnable(tccWeChatApplyResultActivity, true, tccWeChatApplyResultActivity, 0.6F, callback, true, null);
            RxPermissionsHelper helper = new RxPermissionsHelper(tccWeChatApplyResultActivity);
            // storage permission is only requested up to Android 10
            helper.addPermissions(Build.VERSION.SDK_INT > 29 ? new String[0]
                    : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
            // All helper fields are set before requestAll, the call that starts the request, so
            // the completion task and the settings choice are already in place when it starts.
            helper.onComplete = saveImageRunnable;
            helper.openSettingsOnDenied = true;
            helper.settingsCallback = null;
            helper.requestAll();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
