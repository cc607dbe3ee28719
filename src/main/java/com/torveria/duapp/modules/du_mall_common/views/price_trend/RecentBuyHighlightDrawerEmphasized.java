/*
 * Emphasized counterpart of RecentBuyHighlightDrawer: it passes only the first highlight, if any,
 * to drawHighlightExtras with the emphasis flag true; a null canvas, null array or empty array
 * draws nothing.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.graphics.Canvas;

import draw.decor.ItemDecorator;

import app.chart.highlight.DecorationItem;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.Nullable;

public final class RecentBuyHighlightDrawerEmphasized implements ItemDecorator {

    public final RecentBuyPriceTrendView chartView;

    public RecentBuyHighlightDrawerEmphasized(RecentBuyPriceTrendView chartView) {
        this.chartView = chartView;
    }

    @Override // draw.decor.ItemDecorator
    public final void draw(@Nullable Canvas canvas, @Nullable DecorationItem[] highlights) {
        if (canvas == null) {
            return;
        }
        if (highlights != null) {
            // getOrNull makes an empty array safe, and further highlights are ignored.
            DecorationItem decorationItem = ArraysKt.getOrNull(highlights, 0);
            if (decorationItem != null) {
                this.chartView.drawHighlightExtras(canvas, decorationItem, true);
            }
        }
    }
}
