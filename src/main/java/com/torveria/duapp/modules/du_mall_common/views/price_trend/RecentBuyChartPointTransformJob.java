package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import app.chart4.PointAnimatorBase;

import org.jetbrains.annotations.NotNull;

public final class RecentBuyChartPointTransformJob extends PointAnimatorBase {
    public RecentBuyChartPointTransformJob(com.torveria.duapp.libs.MPChart.utils.ViewPortHandler chart, float xValue, com.torveria.duapp.libs.MPChart.utils.Transformer transformer, RecentBuyChartView target) {
        super(chart, xValue, transformer, target);
    }

    @Override // com.torveria.duapp.libs.MPChart.utils.ObjectPool.Poolable
    @NotNull
    public com.torveria.duapp.libs.MPChart.utils.ObjectPool.Poolable instantiate() {
        // Builds a fresh job from the same view port handler, x value, transformer and view.
        return new RecentBuyChartPointTransformJob(this.viewPortHandler, this.xValue, this.transformer, (RecentBuyChartView) this.view);
    }

    @Override // java.lang.Runnable
    public void run() {
        // pts is reused: slot 0 takes x and slot 1 takes y before the two calls below read it.
        float[] fArr = this.pts;
        fArr[0] = this.xValue;
        fArr[1] = this.yValue;
        this.transformer.g(fArr);
        this.viewPortHandler.a(this.view, this.pts);
    }
}
