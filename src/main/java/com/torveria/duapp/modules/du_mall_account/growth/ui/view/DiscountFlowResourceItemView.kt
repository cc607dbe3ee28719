/*
 * Renders one image tile of a resource feed inside a module list, sends exposure and click
 * analytics events, and opens the tile's jump URL on tap. The base module view builds the layout
 * through createViewBinding and binds each model through update. update must not run before
 * createViewBinding, because binding is lateinit. Both events carry the same page and block
 * fields, the 1-based list position, and the page id from a view model shared through the host
 * activity.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_account.databinding.ItemDiscountFlowResourceBinding
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountResourceItemModel
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import exposure.ExposureCallback as ExposureObserver
import maps.MapBuilder2

class DiscountFlowResourceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DiscountResourceItemModel>(context, attrs, defStyleAttr), ExposureObserver {

    /**
     * Assigned only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemDiscountFlowResourceBinding

    /**
     * Resolved on first use from the hosting activity's ViewModelStore, so every tile in that
     * activity reads the same view model instance. requireActivity is therefore only called once
     * an event fires.
     */
    private val viewModel: GrowthDiscountViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(GrowthDiscountViewModel::class.java)
    }

    override fun onExposure() {
        // 埋点
        val itemPosition = getLayoutPosition() + 1
        val activityId = viewModel.pageId
        val map = MapBuilder2.of<String, Any>("current_page", "4141", "block_type", "9851")
        map["position"] = itemPosition
        map["activity_id"] = activityId
        PeldalioAnalyzeFactory.instance.trackEvent("activity_common_block_exposure", map)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The attachToParent argument is ignored here; the layout is always inflated detached, and
        // its root is returned.
        binding = ItemDiscountFlowResourceBinding.inflate(inflater, container, false)
        return binding
    }

    override fun update(model: DiscountResourceItemModel) {
        super.update(model)
        // The error drawable and scaling are set on the options before bindView is called last.
        val options = binding.ivResource.loadUrl(model.jumpImage)
        options.applyErrorDrawable(DrawableScale.OneToOne)
        options.scaleEnabled = true
        options.bindView()
        // Each call to update installs a listener that captures the model passed to that call, so
        // a reused view tracks and routes for its current item.
        binding.root.setDefaultClickListener {
            // 埋点
            val itemPosition = getLayoutPosition() + 1
            val activityId = viewModel.pageId
            val map = MapBuilder2.of<String, Any>("current_page", "4141", "block_type", "9851")
            map["position"] = itemPosition
            map["activity_id"] = activityId
            PeldalioAnalyzeFactory.instance.trackEvent("activity_common_block_click", map)
            // With no jumpUrl the click is still tracked, but nothing opens.
            model.jumpUrl?.let {
                RouterHelper.openUrlWithBundle(context, it, null)
            }
        }
    }
}
