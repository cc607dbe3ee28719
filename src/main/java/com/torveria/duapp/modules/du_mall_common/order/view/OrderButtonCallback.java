/*
 * Contract for a button-type handler: it reports its type and receives click and exposure events
 * for an OrderButtonModel, while touch handling is optional through an empty default.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import android.view.MotionEvent;

import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderButtonCallback {
    /**
     * Static no-op that AbstractOrderButtonCallback forwards touch events to.
     */
    public static final class OrderButtonCallbackDefaults {
        public static void onTouchEvent(@NotNull OrderButtonCallback orderButtonCallback, @Nullable MotionEvent motionEvent) {
        }
    }

    int getType();

    void onButtonClick(@NotNull OrderButtonModel orderButtonModel);

    void onButtonExpose(@NotNull OrderButtonModel orderButtonModel);

    default void onTouchEvent(@Nullable MotionEvent motionEvent) {}
}
