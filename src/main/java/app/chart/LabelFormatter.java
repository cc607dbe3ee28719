/*
 * Converts a chart float into the text label shown for it.
 */
package app.chart;

public interface LabelFormatter {

    String getFormattedValue(float value);
}
