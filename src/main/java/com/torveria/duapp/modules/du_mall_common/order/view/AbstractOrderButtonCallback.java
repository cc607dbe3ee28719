/*
 * Base for order-button callbacks that makes exposure a fixed no-op and forwards touch events to
 * the interface's static default, so subclasses supply only the type and click handling.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import android.view.MotionEvent;

import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractOrderButtonCallback implements OrderButtonCallback {
    /**
     * Final with an empty body, so no subclass can receive exposure events.
     */
    @Override // com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback
    public final void onButtonExpose(@NotNull OrderButtonModel orderButtonModel) {
    }

    @Override // com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback
    public void onTouchEvent(@Nullable MotionEvent motionEvent) {
        OrderButtonCallback.OrderButtonCallbackDefaults.onTouchEvent(this, motionEvent);
    }
}
