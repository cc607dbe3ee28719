/*
 * Receives the outcome of a trade-password existence check: either a failure, or whether a
 * password exists.
 */
package com.torveria.duapp.modules.pay.helper;

public interface TradePasswordListener {
    void onError();

    void onQueried(boolean z);
}
