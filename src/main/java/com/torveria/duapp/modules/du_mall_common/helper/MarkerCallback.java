/*
 * An empty interface with no methods to implement.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

public interface MarkerCallback {
}
