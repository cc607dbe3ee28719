/*
 * Logs every mute change from the player. Only changes with z2 set go into
 * MallVideoMuteManager.muteLiveData, each as a new MuteState holding z.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import com.torveria.duapp.modules.du_mall_common.extension.LiveDataExtensionKt;


import com.torveria.duapp.modules.du_mall_common.player.view.MuteChangeListener;

public final class MallVideoMuteListener implements MuteChangeListener {
    @Override
    public void onMuteChanged(boolean z, boolean z2) {
        MallVideoMuteManager.log("onMuteChangedListener isMute: " + z + "  byUser: " + z2);
        if (z2) {
            LiveDataExtensionKt.setValueIfChanged(MallVideoMuteManager.muteLiveData, new MallVideoMuteManager.MuteState(z));
        }
    }
}
