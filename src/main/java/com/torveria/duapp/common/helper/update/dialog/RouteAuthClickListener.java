/*
 * Serves three click actions chosen by type: closing an AppUpdateWithWifiNewDialog through its
 * close listener, skipping a DuPeldalioPlayerActivity's video ten seconds back, or finishing a
 * RouteAuthFaceActivity. The dialog branch dismisses even when no close listener is set. The
 * player branch shows the controller whether or not the seek succeeds. Every branch ends with
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity;
import com.torveria.duapp.libs.video.view.DuVideoView;
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity;

import kotlin.ranges.RangesKt;

/**
 * Type 0 means AppUpdateWithWifiNewDialog, 1 means DuPeldalioPlayerActivity, and any other value
 * means RouteAuthFaceActivity. The target is cast on click, so a mismatched pair throws
 * ClassCastException.
 */
public final class RouteAuthClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RouteAuthClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
            switch (this.type) {
                case 0:
                    AppUpdateWithWifiNewDialog appUpdateWithWifiNewDialog = (AppUpdateWithWifiNewDialog) obj;
                    int dialogDefaultValue = AppUpdateWithWifiNewDialog.DEFAULT_VALUE;
                    // This branch reads closeClickListener, not the positive or negative listener
                    // that the other listeners for this dialog use.
                    View.OnClickListener onClickListener = appUpdateWithWifiNewDialog.closeClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    appUpdateWithWifiNewDialog.dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 1:
                    DuPeldalioPlayerActivity duPeldalioPlayerActivity = (DuPeldalioPlayerActivity) obj;
                    DuVideoView duVideoView = duPeldalioPlayerActivity.player;
                    // A null player skips the seek entirely; the controller is shown either way.
                    if (duVideoView != null) {
                        // Any seek failure is swallowed, so showControllerTemporarily still runs below.
                        try {
                            // Seek back by ten seconds, not before the start.
                            long position = RangesKt.coerceAtLeast(duVideoView.getCurrentPosition() - 10000, 0L);
                            // For example, at 4000 ms, 4000 - 10000 gives -6000, which is raised
                            // to 0, so the video restarts from the beginning.
                            DuVideoPlayer player = (DuVideoPlayer) duVideoView.getPlayer();
                            player.seekTo(position);
                        } catch (Exception ignored) {
                        }
                    }
                    duPeldalioPlayerActivity.showControllerTemporarily();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    int activityDefaultValue = RouteAuthFaceActivity.PLACEHOLDER_INDEX;
                    BaseCoreFloatingActivity routeAuthFaceActivity = (RouteAuthFaceActivity) obj;
                    // ActivityAop.onPreFinish is called before finish(), with the activity's class
                    // name and a method label passed as literal strings.
                    ActivityAop.onPreFinish(routeAuthFaceActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity", "initView$lambda$3");
                    routeAuthFaceActivity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
            }
    }
}
