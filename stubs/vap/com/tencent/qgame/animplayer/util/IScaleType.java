// Stand-in for Tencent's VAP animation player (not served by the registry): the members the project calls.
package com.tencent.qgame.animplayer.util;

import android.widget.FrameLayout;

import kotlin.Pair;

/** Lays the video view out inside its parent. */
public interface IScaleType {
    FrameLayout.LayoutParams getLayoutParam(int contentWidth, int contentHeight, int parentWidth, int parentHeight,
                                            FrameLayout.LayoutParams layoutParams);

    Pair<Integer, Integer> getRealSize();
}
