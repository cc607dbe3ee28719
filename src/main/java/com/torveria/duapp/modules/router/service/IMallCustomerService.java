package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The mall customer-service provider the wallet's finance entries call: preloading the service
 * when a finance entry is touched, and telling it that the user entered or applied through one.
 */
public interface IMallCustomerService extends IProvider {

    /** The wallet stage view is touched (WalletStageView). */
    void preload();

    /** The user opened the finance-stage apply process from a prime-spot item. */
    void notifyFinancialStageEntry();

    /** A finance product entry (hawk view) was clicked. */
    void onFinanceEntryClicked();

    /** A finance product entry (native view) opened its apply page. */
    void onFinanceApplyEntry();
}
