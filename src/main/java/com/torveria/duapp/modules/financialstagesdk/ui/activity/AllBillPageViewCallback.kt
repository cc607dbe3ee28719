package com.torveria.duapp.modules.financialstagesdk.ui.activity

import api.model.SimpleErrorMsg
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageViewData
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

/**
 * The all-bill page's load: the first load (showLoading) shows the loading view, a refresh does
 * not; the sections go to the view model's rows, and a failure shows the error view.
 */
class AllBillPageViewCallback(
    val activity: FsAllBillPageViewActivity,
    private val showLoading: Boolean
) : BaseNetCallback<AllBillPageViewData>(activity) {

    override fun onStart() {
        super.onStart()
        if (showLoading) {
            activity.showLoadingView()
        }
    }

    override fun onSuccess(data: AllBillPageViewData?) {
        super.onSuccess(data)
        activity.shouldRefetch = false
        activity.viewModel.setSectionList(data?.sectionList)
    }

    override fun onBzError(error: SimpleErrorMsg<AllBillPageViewData>?) {
        super.onBzError(error)
        activity.showErrorView()
    }

    override fun onFinish() {
        super.onFinish()
        activity.binding.smartLayout.finishRefresh()
    }
}
