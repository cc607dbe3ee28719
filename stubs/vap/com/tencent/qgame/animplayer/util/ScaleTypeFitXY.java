// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer.util;

import android.view.Gravity;
import android.widget.FrameLayout;

import kotlin.Pair;

/** Stretches the video over the whole parent. */
public class ScaleTypeFitXY implements IScaleType {
    private int realWidth;
    private int realHeight;

    @Override
    public FrameLayout.LayoutParams getLayoutParam(int contentWidth, int contentHeight, int parentWidth, int parentHeight,
                                                   FrameLayout.LayoutParams layoutParams) {
        realWidth = parentWidth;
        realHeight = parentHeight;
        layoutParams.width = parentWidth;
        layoutParams.height = parentHeight;
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public Pair<Integer, Integer> getRealSize() {
        return new Pair<>(realWidth, realHeight);
    }
}
