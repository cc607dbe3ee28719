/*
 * Declares a single no-argument reset hook for implementers to define.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

public interface ExposureResettable {
    void reset();
}
