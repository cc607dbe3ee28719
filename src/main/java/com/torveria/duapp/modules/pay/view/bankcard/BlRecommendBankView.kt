/*
 * Shows one recommended bank's icon, name and text, and starts a quick-bind flow when tapped.
 * createViewBinding must run first, because it stores the binding that update dereferences with
 * !!. Each update fills the views, remembers the model for exposure tracking and replaces the
 * click handler, which logs a click and, if a QuickBindHelper was supplied, configures it from the
 * activity-scoped WalletBankCardViewModel before starting it.
 */
package com.torveria.duapp.modules.pay.view.bankcard

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutBlRecommendBankBinding
import com.torveria.duapp.modules.pay.model.RecommendBankModel
import com.torveria.duapp.modules.pay.util.QuickBindHelper
import com.torveria.duapp.modules.pay.viewmodel.WalletBankCardViewModel
import exposure.ExposureCallback

class BlRecommendBankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var addBankCardPreCheckHelper: QuickBindHelper? = null
) : AbsModuleView<RecommendBankModel>(context, attrs, defStyleAttr), ExposureCallback {

    // Shared with the hosting activity
    private val viewModel: WalletBankCardViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            WalletBankCardViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Set only by createViewBinding; update throws if it runs before that.
     */
    private var binding: LayoutBlRecommendBankBinding? = null
    /**
     * Kept for run, which fires outside update; it is null until the first update, so exposure
     * then reports an empty bank code.
     */
    private var bankModel: RecommendBankModel? = null

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_bl_recommend_bank, parent, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var id = R.id.imgArrow
        // imgArrow is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById<DuImageLoaderView>(view, id) != null) {
            id = R.id.imgBankIcon
            val imgBankIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
            if (imgBankIcon != null) {
                val root = view as ConstraintLayout
                id = R.id.tvBankName
                val tvBankName = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvBankName != null) {
                    id = R.id.tvRightContent
                    val tvRightContent = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvRightContent != null) {
                        id = R.id.tvShowContent
                        val tvShowContent = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvShowContent != null) {
                            return LayoutBlRecommendBankBinding(
                                root, imgBankIcon, tvBankName, tvRightContent, tvShowContent
                            ).also {
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(model: RecommendBankModel) {
        super.update(model)
        bankModel = model
        // A null iconUrl is passed as an empty string rather than skipping the load.
        binding!!.bankLogo.loadUrl(model.iconUrl ?: "").load()
        binding!!.nameText.text = model.bankName
        binding!!.descText.text = model.showContent

        // Installed anew on each update, so the handler always uses the model captured here; the
        // click is tracked even when no helper is set.
        setDefaultClickListener {
            SensorTracker.track(
                "finance_app_click", "1249", "2794",
                ArrayMap<String, Any>(8).apply { put("content_id", model.bankCode ?: "") }
            )
            addBankCardPreCheckHelper?.let { helper ->
                helper.quickBound = !viewModel.model?.cards.isNullOrEmpty()
                // Replaced on every click; whether and when it runs is up to QuickBindHelper. It
                // opens the detail route with the model and a copied agreement list, empty when
                // the live data or its list is null.
                helper.onQuickBound = {
                    ARouter.getInstance().build("/pay/RecommendBankDetailActivity")
                        .withParcelable("bankModel", model)
                        .withParcelableArrayList(
                            "agreements", ArrayList(viewModel.modelLiveData.value?.agreementList ?: ArrayList())
                        )
                        .navigation(helper.activity)
                }
                helper.startQuickBind()
            }
        }
    }

    /**
     * Exposure callback; uses the same event ids as the click but reads the stored bankModel,
     * since no model is passed in.
     */
    override fun run() {
        SensorTracker.track(
            "finance_app_exposure", "1249", "2794",
            ArrayMap<String, Any>(8).apply { put("content_id", bankModel?.bankCode ?: "") }
        )
    }
}
