/*
 * Uses the same grouped pattern as DecimalPatternFormatter, but the precision is fixed at
 * construction and kept in decimalPlaces.
 */
package app.chart;

import java.text.DecimalFormat;

public final class DecimalValueFormatter implements ValueFormatter {


    public final DecimalFormat formatter;

    public final int decimalPlaces;


    public DecimalValueFormatter(int decimalPlaces) {

        this.decimalPlaces = decimalPlaces;

        StringBuffer sb = new StringBuffer();

        // Example: 3 places give a pattern ending ##0.000, so 2.5 formats as 2.500. Zero or
        // negative places give no fraction part.
        for (int index = 0; index < decimalPlaces; index++) {

            if (index == 0)
                sb.append(".");

            sb.append("0");
        }

        formatter = new DecimalFormat("###,###,###,##0" + sb.toString());
    }

    @Override
    public final String getFormattedValue(float value) {

        return formatter.format(value);
    }

}
