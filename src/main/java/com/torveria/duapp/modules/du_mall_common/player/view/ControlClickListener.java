/*
 * Handles clicks for two unrelated screens, chosen by the type given at construction. Type 0
 * toggles playback on a MallVideoControlView: it pauses a started player or, when the network
 * check passes, starts, resumes or restarts it according to the current PlayerState. Any other
 * type submits the phone number typed on an UpdateReservePhoneNumberActivity through
 * FinancialStageFacade. Both paths end by reporting the click to the Sensors tracking helper.
 */
package com.torveria.duapp.modules.du_mall_common.player.view;

import android.view.View;

import app.apm.NetworkUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.player.PlayerState;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateReservePhoneNumberBinding;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberCallback;
import app.applystatus.FinancialStageFacade;
import app.resource.ResourceStrings;
import videocallback.VideoControlCallback;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * 0 selects the video toggle; every other value selects the phone-number submit.
     */
    public final int type;
    /**
     * Cast on each click to the class that the type expects, so a mismatched pair fails with
     * ClassCastException only when clicked.
     */
    public final Object target;

    public ControlClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MallVideoControlView mallVideoControlView = (MallVideoControlView) this.target;
                PlayerState playerState = mallVideoControlView.state;
                PlayerState startedState = PlayerState.STARTED;
                // A started player is paused and the callback is told it is no longer playing;
                // pausing makes no network check.
                if (playerState == startedState) {
                    mallVideoControlView.player.pause();
                    VideoControlCallback videoControlCallback = mallVideoControlView.callback;
                    if (videoControlCallback != null) {
                        videoControlCallback.setPlaying(false);
                    }
                } else if (NetworkUtils2.getNetworkType(BaseApplication.getInstance()) == -1) {
                    ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131757621));
                } else {
                    PlayerState currentState = mallVideoControlView.state;
                    switch (currentState) {
                        case UNKNOW:
                            // Any network type other than 1 shows a toast built from two string
                            // resources around the text WI-FI, but playback still goes ahead.
                            if (NetworkUtils2.getNetworkType(BaseApplication.getInstance()) != 1) {
                                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756461) + "WI-FI" + ResourceExtensionsKt.getStringRes(2131756460));
                            }
                            // From UNKNOW, playback begins by setting the data source from the
                            // stored url rather than calling start.
                            mallVideoControlView.play(mallVideoControlView.url);
                            break;
                        case PREPARED:
                            if (NetworkUtils2.getNetworkType(BaseApplication.getInstance()) != 1) {
                                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756461) + "WI-FI" + ResourceExtensionsKt.getStringRes(2131756460));
                            }
                            mallVideoControlView.resume();
                            break;
                        case PAUSED:
                            mallVideoControlView.resume();
                            break;
                        case COMPLETION:
                            // A finished video gets its progress reset and the player seeked to 0
                            // before start is called, so it plays again from the beginning.
                            mallVideoControlView.updateProgress(0L, mallVideoControlView.duration);
                            mallVideoControlView.player.seekTo(0L);
                            mallVideoControlView.resume();
                            break;
                        case ERROR:
                            // ERROR also clears seekPosition, which the COMPLETION branch leaves
                            // alone.
                            mallVideoControlView.seekPosition = 0L;
                            mallVideoControlView.updateProgress(0L, mallVideoControlView.duration);
                            mallVideoControlView.player.seekTo(0L);
                            mallVideoControlView.resume();
                            break;
                        default:
                            // Any state not listed above just calls start on the player.
                            mallVideoControlView.resume();
                            break;
                    }
                    // The callback is told playback is on right after the request, before the
                    // player reports any new state.
                    VideoControlCallback videoControlCallback2 = mallVideoControlView.callback;
                    if (videoControlCallback2 != null) {
                        videoControlCallback2.setPlaying(true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                UpdateReservePhoneNumberActivity updateReservePhoneNumberActivity = (UpdateReservePhoneNumberActivity) this.target;
                ActivityFsUpdateReservePhoneNumberBinding activityFsUpdateReservePhoneNumberBinding = updateReservePhoneNumberActivity.binding;
                // An empty confirmation input shows a toast and sends nothing.
                if (activityFsUpdateReservePhoneNumberBinding.confirmInput.getContent().length() == 0) {
                    ToastUtils.showToast(ResourceStrings.getString(2131755440));
                } else {
                    FinancialStageFacade financialStageFacade = FinancialStageFacade.instance;
                    BankCardInfo bankCardInfo = updateReservePhoneNumberActivity.bankCardInfo;
                    // Without bank card info, the card id sent is null.
                    String cardId = bankCardInfo != null ? bankCardInfo.getCardId() : null;
                    ActivityFsUpdateReservePhoneNumberBinding activityFsUpdateReservePhoneNumberBinding2 = updateReservePhoneNumberActivity.binding;
                    // The text is read from the input again for the request, and the result goes
                    // to an UpdateReservePhoneNumberCallback bound to the activity.
                    financialStageFacade.updateCardMobile(cardId, activityFsUpdateReservePhoneNumberBinding2.confirmInput.getContent(), "JRSYSQY", new UpdateReservePhoneNumberCallback(updateReservePhoneNumberActivity));
                }
                // Tracking is reported after either branch, including the empty-input toast.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
