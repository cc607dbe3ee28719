/*
 * Immutable pairing of a product view with a text string, both held exactly as passed to the
 * constructor.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view;

public final class AppointProductInfo {

    public final AppointProductView productView;

    public final String text;

    public AppointProductInfo(AppointProductView appointProductView, String str) {
        this.productView = appointProductView;
        this.text = str;
    }
}
