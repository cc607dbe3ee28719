package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.applystatus.BillFacade
import app.callbacks.VisibilityAdapter

/**
 * Pull-to-refresh of the all-bill page reloads it without the loading view; load-more is off on
 * that page, so a load-more call does nothing.
 */
class AllBillPageRefreshCallback(val activity: FsAllBillPageViewActivity) : VisibilityAdapter() {
    override fun setVisible(visible: Boolean) {
        if (visible) {
            BillFacade.fetchAllBillPageView(AllBillPageViewCallback(activity, false))
        }
    }
}
