/*
 * Two-way outcome callback for a map resource load: failure or success.
 */
package com.torveria.duapp.modules.du_mall_common.map;

public interface MapLoadCallback {
    void failed();
    void success();
}
