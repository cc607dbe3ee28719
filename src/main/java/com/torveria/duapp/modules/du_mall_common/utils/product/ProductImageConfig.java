/*
 * Holds a default size fixed at 0 and, on class load, converts several dp values to rounded pixels
 * through ScreenUtils.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product;

import app.display.ScreenUtils;

public final class ProductImageConfig {
    public static final int defaultSize;

    static {
        // defaultSize stays 0 whatever the conversions below return.
        defaultSize = 0;
        // The converted sizes are not kept
        ScreenUtils.dpToPxRounded(Integer.valueOf(159).floatValue());
        ScreenUtils.dpToPxRounded(Integer.valueOf(120).floatValue());
        ScreenUtils.dpToPxRounded(Integer.valueOf(120).floatValue());
        ScreenUtils.dpToPxRounded(Integer.valueOf(96).floatValue());
        ScreenUtils.dpToPxRounded(Integer.valueOf(128).floatValue());
    }
}
