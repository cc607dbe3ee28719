/*
 * Runnable that dispatches on kind. Kind 0 logs pre-render for a DuVideoPlayer and notifies its
 * track recorder when one is present. Any other kind makes a BidDataCallBackV3's content layout
 * visible. The target is cast inside run, so kind must match its type.
 */
package com.torveria.duapp.libs.videoplayer;

import com.torveria.duapp.libs.videoplayer.track.PlayerTrackRecorder;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidDataCallBackV3;

public final class PreRenderRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PreRenderRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DuVideoPlayer duVideoPlayer = (DuVideoPlayer) this.target;
                duVideoPlayer.logger.logInfo("onPreRender: ");
                PlayerTrackRecorder playerTrackRecorder = duVideoPlayer.trackRecorder;
                if (playerTrackRecorder != null) {
                    playerTrackRecorder.recordPreRender();
                    break;
                }
                break;
            default:
                BidDataCallBackV3 bidDataCallBackV3 = (BidDataCallBackV3) this.target;
                // 0 is View.VISIBLE.
                bidDataCallBackV3.binding.contentLayout.setVisibility(0);
                break;
        }
    }
}
