/*
 * Runnable that, when run, limits a chart's viewport to four offsets and then rebuilds the chart's
 * transformation matrices from the new viewport.
 */
package app.chart;

import com.torveria.duapp.libs.MPChart.charts.BarLineChartBase;
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyChartView;

public final class ChartRunnable implements Runnable{
        public final BarLineChartBase chart;
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;
        public ChartRunnable(final RecentBuyChartView chart, final float left, final float top, final float right, final float bottom) {
            this.chart = chart;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public final void run() {
            BarLineChartBase t = this.chart;
            // The two matrix rebuilds must come after this call so they use the new offsets.
            t.mViewPortHandler.restrainViewPort(this.left,top,right,bottom);
            t.prepareOffsetMatrix();
            t.prepareValuePxMatrix();
        }
    }
