/*
 * Holds a pattern's number, its counts array, and start and end points on one row; equality and
 * hash use only the number, so two lines with the same number count as one set element.
 */
package barcode.detect;

import com.google.zxing.ResultPoint;

/**
 * 记录一个模式：编号、计数数组以及同一 y 上的起止两点，按编号判等
 */
public final class PatternLine {

    public final int row;
    public final int[] pattern;
    public final ResultPoint[] points;

    /**
     * Both points share y = endY, with x taken from start and end; the pattern array is kept by
     * reference, so later changes to it show here.
     */
    public PatternLine(int row, int start, int end, int endY, int[] pattern) {
        this.row = row;
        this.pattern = pattern;
        this.points = new ResultPoint[2];
        ResultPoint first = new ResultPoint(start, endY);
        ResultPoint last = new ResultPoint(end, endY);
        points[0] = first;
        points[1] = last;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PatternLine)) {
            return false;
        }
        PatternLine other = (PatternLine) o;
        return row == other.row;
    }

    @Override
    public final int hashCode() {
        return row;
    }
}
