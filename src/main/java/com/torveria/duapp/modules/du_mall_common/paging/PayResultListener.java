/*
 * Serves two unrelated hosts through one object. As a dialog button callback it logs an event and
 * opens app settings for a PayResultActivity host. As a load-more listener it asks a PagingHelper
 * host for the next page.
 */
package com.torveria.duapp.modules.du_mall_common.paging;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.manager.NotifyManager;
import com.torveria.duapp.modules.pay.ui.PayResultActivity;

import legacy.VersionBaseReporter;
import app.loadmore.LoadMorePresenter;

public final class PayResultListener implements LoadMorePresenter.OnLoadMoreListener, MaterialDialog.SingleButtonCallback {
    /**
     * Each callback casts this to a different type, so an instance must only be registered for the
     * callback that matches its host's type.
     */
    public final Object host;

    public PayResultListener(Object obj) {
        this.host = obj;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        int i = PayResultActivity.DEFAULT_VALUE;
        VersionBaseReporter.onEvent("new_paymentSuccess", "openPush");
        NotifyManager.INSTANCE.openAppSettings((PayResultActivity) this.host);
    }

    @Override // app.loadmore.LoadMorePresenter.OnLoadMoreListener
    public void onLoadMore() {
        ((PagingHelper) this.host).loadMore();
    }
}
