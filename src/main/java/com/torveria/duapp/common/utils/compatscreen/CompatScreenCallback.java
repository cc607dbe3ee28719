/*
 * Single-method callback that CompatScreenClickListener calls in place of a back press.
 */
package com.torveria.duapp.common.utils.compatscreen;

public interface CompatScreenCallback {
    /**
     * 关闭回调
     */
    void onClose();
}
