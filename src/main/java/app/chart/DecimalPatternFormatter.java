/*
 * Turns chart floats into grouped decimal text through one DecimalFormat, which initFormat builds
 * and can rebuild with a new precision.
 */
package app.chart;

import java.text.DecimalFormat;

public final class DecimalPatternFormatter implements LabelFormatter {


    public DecimalFormat formatter;


    public DecimalPatternFormatter(int decimalPlaces) {

        initFormat(decimalPlaces);

    }

    public final void initFormat(int decimalPlaces) {

        StringBuffer sb = new StringBuffer();

        // Adds a point and one zero per place: 2 gives a pattern ending ##0.00, so 1234.5 prints
        // as 1,234.50 in an English locale. Zero or fewer places add no fraction part.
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
