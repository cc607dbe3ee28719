/*
 * Runnable that calls MiniBBridgeModule.hideAIAssistant when it runs.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

public final class MiniBInitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        MiniBBridgeModule.hideAIAssistant();
    }
}
