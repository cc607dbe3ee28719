package com.torveria.duapp.modules.du_mall_common.utils;

/** The name under which part of the mall code calls the touch-area and safe-post helpers of ViewTouchUtils. */
public final class ClickUtils extends ViewTouchUtils {
}
