/*
 * Callback that receives a chosen delivery time window as start and end strings, either of which
 * may be null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog;

import org.jetbrains.annotations.Nullable;

public interface DeliveryTimeSelectListener {
    void onTimeSelected(@Nullable String startTime, @Nullable String endTime);
}
