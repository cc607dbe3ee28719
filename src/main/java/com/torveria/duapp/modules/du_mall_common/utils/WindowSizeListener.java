package com.torveria.duapp.modules.du_mall_common.utils;

import android.view.View;

import kotlin.TuplesKt;

public final class WindowSizeListener implements View.OnLayoutChangeListener {

    public final kotlinx.coroutines.channels.l_2 windowSizeChannel;

    public WindowSizeListener(kotlinx.coroutines.channels.l_2 sendChannel) {
        this.windowSizeChannel = sendChannel;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (this.windowSizeChannel.p(TuplesKt.to(Integer.valueOf(width), Integer.valueOf(height))) instanceof kotlinx.coroutines.channels.g_2.b_2) {
            CommonExtensionKt.doOnDebugShowToast("Failed to send window size data");
        }
    }
}
