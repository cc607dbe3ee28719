/*
 * Product card of the task detail. On each successful detail result it shows up to four product
 * covers from commodityModule. It hides itself when the module or its list is missing. Both the
 * "more" row and the product strip open the designated task page with the task id and taskType.
 * onChanged relies on createViewBinding having set binding.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailDepositProductBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel

/**
 *
 * @Description : 任务详情-产品模块
 */
class MTDetailDepositProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTDetailBaseCardView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutMtDetailDepositProductBinding

    override fun onChanged(data: MTDetailModel) {
        val module = data.commodityModule
        // A null module, a null list and an empty list all hide the card.
        if (module == null ||
            module.commodityList.isNullOrEmpty()
        ) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // Listeners are reassigned on every update, so clicks use the latest id and taskType.
        binding.llMore.setDefaultClickListener {
            SearchRouteBuilder.build(
                data.id, "/deposit/DepositDesignatedTaskPage", "taskId"
            )
                .withInt("taskType", data.taskType)
                .navigation(context)
        }
        binding.llProduct.setDefaultClickListener {
            SearchRouteBuilder.build(
                data.id, "/deposit/DepositDesignatedTaskPage", "taskId"
            )
                .withInt("taskType", data.taskType)
                .navigation(context)
        }
        binding.tvTitle.text = module.title
        // For example, 7 products give 4 covers and a visible more icon, while 3 products give 3
        // covers and a hidden icon.
        val list = module.commodityList!!.take(4)
        binding.iconMore.visibility = if (list.size == 4) View.VISIBLE else View.GONE
        // Clearing first keeps covers from an earlier update from piling up.
        binding.llProduct.removeAllViews()
        list.forEach {
            // Inflating against llProduct gives the cover its layout params without attaching it;
            // addView below attaches it.
            val view = LayoutInflater.from(context).inflate(
                R.layout.layout_mt_detail_deposit_product_cover,
                binding.llProduct,
                false
            ) as ProductImageLoaderView
            view.loadUrl(it.logoUrl).load()
            binding.llProduct.addView(view)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding =
            LayoutMtDetailDepositProductBinding.inflate(inflater, group, false)
        return binding
    }

}
