/*
 * Moves a SeekBar to the given progress with the platform's animated transition instead of jumping
 * there.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.widget.SeekBar;

public final class WBSSeekBarUtils {
    public static void setProgressSmooth(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress, true);
    }
}
