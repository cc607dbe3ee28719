/*
 * Contract through which reservation-detail adapter code reaches its hosting activity and asks it
 * to refresh the page.
 */
package com.torveria.duapp.modules.seller_order.module.delivery_manage.adapter;

import com.torveria.duapp.modules.seller_order.module.delivery_manage.ChangeReservationDetailActivity;

import org.jetbrains.annotations.NotNull;

public interface ReservationDetailHost {
    @NotNull
    ChangeReservationDetailActivity getActivity();

    void refreshPage();
}
