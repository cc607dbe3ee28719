/*
 * Serves three click actions chosen by type: confirming an AppUpdateWithWifiNewDialog, skipping a
 * DuPeldalioPlayerActivity's video ten seconds ahead, or sending a back press through a
 * RouteAuthFaceActivity's OnBackPressedDispatcher. The target is stored as an Object and is cast
 * only inside onClick. Every branch finishes with SensorsDataAutoTrackHelper.trackViewOnClick. The
 * player branch also calls showControllerTemporarily whether or not the seek worked.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity;
import com.torveria.duapp.libs.video.view.DuVideoView;
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity;

import kotlin.ranges.RangesKt;

/**
 * Type 0 means AppUpdateWithWifiNewDialog, 1 means DuPeldalioPlayerActivity, and any other value
 * means RouteAuthFaceActivity. The target is cast on click.
 */
public final class PlayerSeekClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PlayerSeekClickListener(Object obj, int type) {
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
                    View.OnClickListener onClickListener = appUpdateWithWifiNewDialog.positiveClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    // The positive listener runs first; the dismiss then allows state loss.
                    appUpdateWithWifiNewDialog.dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                case 1:
                    DuPeldalioPlayerActivity duPeldalioPlayerActivity = (DuPeldalioPlayerActivity) obj;
                    DuVideoView duVideoView = duPeldalioPlayerActivity.player;
                    // A null player skips the seek, but the controller is still shown below.
                    if (duVideoView != null) {
                        // Any exception from reading the position, from the cast to DuVideoPlayer
                        // or from seekTo is swallowed here.
                        try {
                            // Seek forward by ten seconds, not past the end.
                            long position = RangesKt.coerceAtMost(duVideoView.getCurrentPosition() + 10000, duVideoView.getCurrentTotalDuration());
                            // For example, at 55000 ms into a 60000 ms video, min(65000, 60000)
                            // gives 60000, so the seek lands on the end.
                            DuVideoPlayer player = (DuVideoPlayer) duVideoView.getPlayer();
                            player.seekTo(position);
                        } catch (Exception ignored) {
                        }
                    }
                    duPeldalioPlayerActivity.showControllerTemporarily();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    // Dispatching through OnBackPressedDispatcher lets any callbacks registered on
                    // it handle the press first, before the activity's default back behaviour.
                    int activityDefaultValue = RouteAuthFaceActivity.PLACEHOLDER_INDEX;
                    ((RouteAuthFaceActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
            }
    }
}
