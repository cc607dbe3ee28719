/*
 * Two-value direction of a scroll, either up or down.
 */
package com.torveria.duapp.modules.du_mall_common.utils.gifhelper;

public enum MallScrollDirectionDetector$ScrollDirection {
    UP,
    DOWN
}
