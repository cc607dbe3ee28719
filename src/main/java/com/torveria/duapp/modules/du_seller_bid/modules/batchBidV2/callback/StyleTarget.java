/*
 * Defines components that accept a BatchBidComponentStyleModel, plus a helper that styles a list
 * of them by position. Only the first and last components receive the 2 dp gap, and a single
 * component gets it on all four values.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import app.display.ScreenUtils;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface StyleTarget {
    /**
     * 应用样式
     */
    void applyStyle(@NotNull BatchBidComponentStyleModel style);
    final class StyleHelper {

        /**
         * 样式应用统一方法
         * 1个：首尾标记均为 true，四个值均为 gap
         * 2个：首个组件前两个值为 gap，末个组件后两个值为 gap
         * 3个及以上：首个组件前两个值、末个组件后两个值为 gap，其余均为 0
         * */
        public static void applyStyles(@NotNull ArrayList<StyleTarget> components) {
            // An empty list returns before any dp conversion or styling.
            if (components.isEmpty()) return;

            // Converted once per call and shared by every model built below.
            float gapPx = ScreenUtils.dpToPx(2.0f);

            switch (components.size()) {
                case 1:
                    BatchBidComponentStyleModel styleModel = new BatchBidComponentStyleModel(true, true, gapPx, gapPx, gapPx, gapPx);
                    StyleTarget OnlyView = CollectionsKt.getOrNull(components, 0);
                    if (OnlyView != null) OnlyView.applyStyle(styleModel);
                    break;

                case 2:
                    StyleTarget StartView = CollectionsKt.firstOrNull(components);

                    if (StartView != null) StartView.applyStyle(new BatchBidComponentStyleModel(true, false, gapPx, gapPx, 0.0f, 0.0f));
                    StyleTarget lastView = CollectionsKt.lastOrNull(components);

                    if (lastView != null) lastView.applyStyle(new BatchBidComponentStyleModel(false, true, 0.0f, 0.0f, gapPx, gapPx));
                    break;

                default:
                    int index = 0;

                    // Example with four components: index 0 gets (true, false, gap, gap, 0, 0),
                    // indices 1 and 2 get (false, false, 0, 0, 0, 0), and index 3 gets (false,
                    // true, 0, 0, gap, gap).
                    for (final Iterator iterator = ((java.lang.Iterable) components).iterator(); iterator.hasNext(); ++index) {
                        Object obj = iterator.next();
                        // Guards the int counter against wrapping past Integer.MAX_VALUE, throwing
                        // instead of passing on a negative index.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        StyleTarget component = (StyleTarget) obj;
                        boolean isStart = index == 0;
                        // getLastIndex is size minus one, so only the last component is marked as
                        // the end.
                        boolean isEnd = index == CollectionsKt.getLastIndex(components);
                        BatchBidComponentStyleModel trailingNodeStyleModel = new BatchBidComponentStyleModel(isStart, isEnd, isStart ? gapPx : 0.0f, isStart ? gapPx : 0.0f, isEnd ? gapPx : 0.0f, isEnd ? gapPx : 0.0f);
                        component.applyStyle(trailingNodeStyleModel);
                    }
                    break;
            }
        }
    }
}
