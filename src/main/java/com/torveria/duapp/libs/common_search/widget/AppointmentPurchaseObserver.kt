/*
 * Handles the result of an appointment request for one banner. A Loading result shows the dialog
 * loading indicator, and every other result hides it. Success shows a toast and stores status 1
 * for the banner's key in the view's brand status manager. Error shows a toast made of two app
 * strings joined by a comma.
 */
package com.torveria.duapp.libs.common_search.widget

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.api.Result2
import com.torveria.duapp.libs.common_search.model.BrandExhibitionBannerInfo
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import app.dialog.DialogHelper

/**
 * 预约购买请求结果的处理
 */
internal class AppointmentPurchaseObserver(
    private val bannerInfo: BrandExhibitionBannerInfo,
    private val view: SearchResourceBrandView
) {
    fun onResult(result: Result2<*>) {
        val context = view.context
        if (result is Result2.Loading) {
            DialogHelper.showLoading(context)
        } else {
            DialogHelper.hideLoading(context)
        }
        if (result is Result2.Success<*>) {
            ToastUtils.showToast(SearchResourceUtils.getAppString(2131755277))
            // Status 1 goes into the same manager that the view reads in syncBannerStatus, so the
            // view's next sync can adopt it and swap the button.
            view.brandStatusManager.updateBannerStatus(
                bannerInfo.bannerKey,
                1
            )
        }
        if (result is Result2.Error) {
            ToastUtils.showToast(SearchResourceUtils.getAppString(2131755287) + "," + SearchResourceUtils.getAppString(2131755285))
        }
    }

}
