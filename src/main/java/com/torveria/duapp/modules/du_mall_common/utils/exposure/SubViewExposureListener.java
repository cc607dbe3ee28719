/*
 * Extends SubViewProvider with a per-position update callback.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

public interface SubViewExposureListener extends SubViewProvider {

    void onSubViewUpdated(int position);
}
