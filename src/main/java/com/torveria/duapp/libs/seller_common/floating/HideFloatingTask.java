/*
 * Hides the app-wide floating container by setting it GONE (8), and does nothing when no container
 * exists.
 */
package com.torveria.duapp.libs.seller_common.floating;

public final class HideFloatingTask implements Runnable {
    @Override
    public final void run() {
        FloatingWindowContainer container = AppFloatingManager.floatingContainer;
        if (container != null) {
            container.setVisibility(8);
        }
    }
}
