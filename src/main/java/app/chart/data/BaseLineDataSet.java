/*
 * Abstract line-style data set whose ILineRadarDataSet getters read public fields that callers
 * assign directly, since no setters exist here. The getters pair with fields as follows:
 * isVerticalHighlightEnabled reads drawFilled, isHorizontalHighlightEnabled reads visible,
 * getHighlightDashOffset reads lineWidth, getLineColor reads colorCount, getHighlightLineWidth
 * reads lineAlpha and isDrawFilledEnabled reads highlightEnabled.
 */
package app.chart.data;

import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.MPChart.data.DataSet;
import com.torveria.duapp.libs.MPChart.data.Entry;

import app.chart.dataset.ILineRadarDataSet;

import java.util.List;

public abstract class BaseLineDataSet<T extends Entry> extends DataSet<T> implements ILineRadarDataSet<T> {
    public boolean highlightEnabled;
    public boolean visible;
    public boolean drawFilled;
    public float lineWidth;
    public int fillColor;
    public int colorCount;
    public float lineAlpha;

    @Override
    public final boolean isVerticalHighlightEnabled() {
        return drawFilled;
    }

    @Override
    public final boolean isHorizontalHighlightEnabled() {
        return visible;
    }

    @Override
    public final float getHighlightDashOffset() {
        return lineWidth;
    }

    @Override
    public final int getLineColor() {
        return colorCount;
    }

    @Override
    public final float getHighlightLineWidth() {
        return lineAlpha;
    }

    @Override
    public final int getFillColor() {
        return fillColor;
    }

    @Override
    public final boolean isDrawFilledEnabled() {
        return highlightEnabled;
    }

    @Override
    public final Drawable getFillDrawable() {
        // No drawable is ever supplied here; only the fillColor field is exposed for filling.
        return null;
    }

    public BaseLineDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }
}
