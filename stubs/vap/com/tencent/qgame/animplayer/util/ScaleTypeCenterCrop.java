// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer.util;

import android.view.Gravity;
import android.widget.FrameLayout;

import kotlin.Pair;

/** Scales the video to cover the parent, keeping its aspect ratio, and centres it. */
public class ScaleTypeCenterCrop implements IScaleType {
    private int realWidth;
    private int realHeight;

    @Override
    public FrameLayout.LayoutParams getLayoutParam(int contentWidth, int contentHeight, int parentWidth, int parentHeight,
                                                   FrameLayout.LayoutParams layoutParams) {
        if (contentWidth <= 0 || contentHeight <= 0 || parentWidth <= 0 || parentHeight <= 0) {
            realWidth = parentWidth;
            realHeight = parentHeight;
        } else {
            float scale = Math.max(parentWidth / (float) contentWidth, parentHeight / (float) contentHeight);
            realWidth = (int) (contentWidth * scale);
            realHeight = (int) (contentHeight * scale);
        }
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public Pair<Integer, Integer> getRealSize() {
        return new Pair<>(realWidth, realHeight);
    }
}
