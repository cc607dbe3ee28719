package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.torveria.duapp.libs.MPChart.components.XAxis;
import com.torveria.duapp.libs.MPChart.renderer.q;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentBuyXAxisRenderer extends q {

    @NotNull
    public final Rect textBounds;

    public RecentBuyXAxisRenderer(@NotNull com.torveria.duapp.libs.MPChart.utils.ViewPortHandler viewPortHandler, @NotNull XAxis xAxis, @NotNull com.torveria.duapp.libs.MPChart.utils.Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        this.textBounds = new Rect();
    }

    @Override // com.torveria.duapp.libs.MPChart.renderer.q
    public void e(@Nullable Canvas c, @NotNull String formattedLabel, float x, float y, @Nullable com.torveria.duapp.libs.MPChart.utils.e anchor) {
        // textBounds is reused for every label instead of allocating a Rect per call.
        this.d.getTextBounds(formattedLabel, 0, formattedLabel.length(), this.textBounds);
        float width = this.textBounds.width();
        // Keep the label inside the content area
        super.e(c, formattedLabel, RangesKt.coerceIn(x + (width / 2.0f), width + this.mViewPortHandler.b.left, this.mViewPortHandler.b.right - (width / 4.0f)), y, anchor);
    }
}
