package com.torveria.duapp.libs.MPChart.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.torveria.duapp.libs.MPChart.utils.ChartUtils;

import java.util.ArrayList;
import java.util.List;

import app.chart.FillBaselineHelper;
import app.chart.dataset.ILineDataSet;

/**
 * The entries of one line: how the line is drawn (mode, width, dash), its circles at the values,
 * the filled area under it and its highlight lines.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private static final FillBaselineHelper FILL_BASELINE = new FillBaselineHelper();

    private Mode mode = Mode.LINEAR;
    private float lineWidth = ChartUtils.convertDpToPixel(2.5f);
    private DashPathEffect dashPathEffect;
    private final List<Integer> circleColors = new ArrayList<>();
    private float circleRadius = ChartUtils.convertDpToPixel(8f);
    private int holeColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;
    private int fillAlpha = 85;
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;
    private float highlightLineWidth = ChartUtils.convertDpToPixel(0.5f);
    private int highlightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** In dp, 0.2 to 10. */
    public void setLineWidth(float width) {
        lineWidth = ChartUtils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    @Override
    public boolean isDashedLineEnabled() {
        return dashPathEffect != null;
    }

    @Override
    public FillBaselineHelper getFillFormatter() {
        return FILL_BASELINE;
    }

    @Override
    public int getLineColor() {
        return getColor();
    }

    @Override
    public int getCircleColorCount() {
        return circleColors.size();
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors.get(Math.abs(index) % circleColors.size());
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /** In dp, at least 1. */
    public void setCircleRadius(float radius) {
        circleRadius = ChartUtils.convertDpToPixel(Math.max(1f, radius));
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public int getHoleColor() {
        return holeColor;
    }

    public void setCircleHoleColor(int color) {
        holeColor = color;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public float getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public boolean isVerticalHighlightEnabled() {
        return drawVerticalHighlight;
    }

    @Override
    public boolean isHorizontalHighlightEnabled() {
        return drawHorizontalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    /** The width of the highlight lines (the interface's name for it). */
    @Override
    public float getHighlightDashOffset() {
        return highlightLineWidth;
    }

    @Override
    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = ChartUtils.convertDpToPixel(width);
    }

    public int getHighLightColor() {
        return highlightColor;
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }
}
