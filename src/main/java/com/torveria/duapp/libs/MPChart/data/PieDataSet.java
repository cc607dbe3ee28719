package com.torveria.duapp.libs.MPChart.data;

/**
 * The pie data set's place for its value positions: IPieDataSet gives where the x and the y value
 * of a slice are drawn, inside the slice or outside it on a value line.
 */
public class PieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }
}
