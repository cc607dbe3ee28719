/*
 * Declares a measurer that exposes a view and measures a label from a size, a flag and two integer
 * limits. Defaults adds a helper that uses a bit mask to replace either limit with 1000 before
 * delegating to measureLabel.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel;

import android.view.View;

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo;

import org.jetbrains.annotations.NotNull;

public interface FrontLabelMeasurer {
    @NotNull
    View getView();

    float measureLabel(@NotNull ProductFrontLabelInfo info, float size, boolean flag, int firstLimit, int secondLimit);

    final class Defaults {
        // bit 8 and bit 0x10 of the mask replace the corresponding limit with 1000
        public static float measureWithDefaults(FrontLabelMeasurer measurer, ProductFrontLabelInfo info, float size, boolean flag, int firstLimit, int secondLimit, int defaultsMask) {
            // With mask 0x18 both limits become 1000. With mask 8 and limits 50 and 60, the call
            // receives 1000 and 60. Other mask bits have no effect.
            return measurer.measureLabel(info, size, flag, (defaultsMask & 8) != 0 ? 1000 : firstLimit, (defaultsMask & 0x10) != 0 ? 1000 : secondLimit);
        }
    }
}
