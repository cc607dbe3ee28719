/*
 * Declares two argument-less callbacks, onEnter and onExit, for implementers to receive.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

public interface ViewVisibilityCallback {
    void onEnter();

    void onExit();
}
