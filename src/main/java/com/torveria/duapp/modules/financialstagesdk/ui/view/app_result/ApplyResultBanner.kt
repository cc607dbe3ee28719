/*
 * Shows a banner carousel for the apply scene only. The data passed in is never read. Each call to
 * setDataToView builds a show helper for the apply scene type and wraps it with the bound banner
 * in a load callback. It then asks FinancialStageFacade for that scene's banners, so the content
 * comes only from that request. binding is set in inflateBinding and must exist before
 * setDataToView runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.BannerSceneType
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsApplyResultBannerViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.ApplyBannerInfo
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomView
import com.torveria.duapp.modules.financialstagesdk.utils.BannerLoadCallback
import com.torveria.duapp.modules.financialstagesdk.utils.FsBannerShowHelper
import app.applystatus.FinancialStageFacade
import com.youth.banner.Banner

/**
 * 此处的 Banner 只展示申请场景
 */
class ApplyResultBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView<ApplyBannerInfo>(context, attrs, defStyleAttr) {
    /**
     * Assigned only in inflateBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutFsApplyResultBannerViewBinding
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // The root view of the layout is the banner itself
        val view = inflater.inflate(2131493951, parent, false)
            ?: throw NullPointerException("rootView")
        val banner = view as Banner<*, *>
        binding = LayoutFsApplyResultBannerViewBinding.bind(view)
        return binding
    }

    override fun setDataToView(data: ApplyBannerInfo) {
        val bannerSceneType = BannerSceneType.TYPE_APPLY
        // A new helper and callback are made on every call, so nothing is cached between calls.
        val bannerShowHelper = FsBannerShowHelper(bannerSceneType)
        val banner = binding.banner
        val bannerLoadCallback =
            BannerLoadCallback(bannerShowHelper, banner, banner.context).withoutToast()
                    as BaseNetCallback<List<BannerModel>>
        // The scene's type value is sent rather than the enum, and the results go to the callback
        // holding the helper and banner.
        FinancialStageFacade.getJwBanner(bannerSceneType.type, bannerLoadCallback)
    }
}
