/*
 * Converts a chart float value into its display string.
 */
package app.chart;

public interface ValueFormatter {

    public String getFormattedValue(float value);

}
