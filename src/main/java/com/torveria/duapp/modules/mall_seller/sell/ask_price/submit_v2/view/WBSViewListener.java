/*
 * Two callbacks, one for a close action and one for submit.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

public interface WBSViewListener {
    void onClose();

    void onSubmit();
}
