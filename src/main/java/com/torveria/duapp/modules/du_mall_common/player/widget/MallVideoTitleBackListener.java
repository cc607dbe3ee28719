/*
 * Forwards the title bar's back action to the MallVideoView's onTitleBackCallback and does nothing
 * when no callback is set; the callback is read on each press, so it may be replaced at any time.
 */
package com.torveria.duapp.modules.du_mall_common.player.widget;

import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoTitleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MallVideoTitleBackListener implements MallVideoTitleView.BackListener {
    public final MallVideoView videoView;

    public MallVideoTitleBackListener(MallVideoView mallVideoView) {
        this.videoView = mallVideoView;
    }

    @Override // com.torveria.duapp.modules.du_mall_common.player.view.MallVideoTitleView.BackListener
    public final void onBack() {
        Function0<Unit> onTitleBackCallback = this.videoView.getOnTitleBackCallback();
        if (onTitleBackCallback != null) {
            onTitleBackCallback.invoke();
        }
    }
}
