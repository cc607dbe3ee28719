/*
 * Receives one boolean outcome from the protocol sign callbacks here.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

public interface SignResultListener {
    void onResult(boolean success);
}
