package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The order module's provider: MallInterceptor hands it the order pages it opens itself in place
 * of the old routes.
 */
public interface IOrderService extends IProvider {

    /** Opens the page that modifies an order's address (/order/OrderAddressModifyActivityV2). */
    void openModifyAddressPage();

    /** Opens an exchange's detail page (/order/ExchangeDetailPage). */
    void openExchangeDetailPage();
}
