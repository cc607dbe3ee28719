/*
 * Removes the foreground drawable from a gesture-handler button view by setting it to null.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

public final class ButtonForegroundHelper {
    public static void clearForeground(RNGestureHandlerButtonViewManager.ButtonViewGroup buttonViewGroup) {
        buttonViewGroup.setForeground(null);
    }
}
