/*
 * Shows deposit search results as list rows, with one DepositListViewHolder per
 * DepositSearchModel. createItemHolder inflates the row layout, and the holder binds that root
 * view again to reach its child views. onBind copies the model into the row: image, title, article
 * number, button, audit status text with its color, and an expandable failure reason whose open
 * state is stored back in the model. Tapping a row opens a page chosen by the model's detailType.
 */
package com.torveria.duapp.modules.depositv2.module.apply.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.router.RouterHelper
import app.router.ServiceLocator
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.deposit.databinding.ItemDesignatedDepositListBinding
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositSearchModel
import com.torveria.duapp.modules.du_mall_common.router.DepositNavigator
import com.torveria.duapp.modules.router.service.IMediaService

class DepositDesignatedTaskListAdapter : DuDelegateInnerAdapter<DepositSearchModel>() {

    /**
     * The layout is inflated with no parent view; the holder builds its own binding from the
     * returned root.
     */
    override fun createItemHolder(group: ViewGroup, viewType: Int): DuViewHolder<DepositSearchModel> {
        return DepositListViewHolder(
            ItemDesignatedDepositListBinding.inflate(
                LayoutInflater.from(group.context)
            ).root
        )
    }

    class DepositListViewHolder(itemView: View) : DuViewHolder<DepositSearchModel>(itemView) {
        val binding: ItemDesignatedDepositListBinding =
            ItemDesignatedDepositListBinding.bind(itemView)

        override fun onBind(position: Int, data: DepositSearchModel?) {
            // A null model returns at once, so the row keeps whatever it showed from its previous
            // binding.
            data ?: return
            // A null logoUrl is passed as an empty string, and the 1:1 error drawable is set on
            // the options before bindView is called.
            val imageOptions = binding.productImage.loadUrl(data.logoUrl.orEmpty())
            imageOptions.applyErrorDrawable(DrawableScale.OneToOne)
            imageOptions.bindView()

            binding.nameText.text = data.title.orEmpty()
            binding.numText.text = data.articleNumber.orEmpty()

            // The button is hidden when its text is null, empty or only whitespace.
            binding.pushButton.isVisible = !data.buttonText.isNullOrBlank()
            binding.pushButton.text = data.buttonText


            // Any non-null audit status hides the article number, whatever the status code is.
            if (data.auditStatus != null) {
                binding.numText.visibility = View.GONE
            } else {
                binding.numText.visibility = View.VISIBLE
            }

            binding.logoImage.loadUrl(data.auditIcon).bindView()
            val color: Int
            val statusText = data.auditStatusDesc
            binding.statusText.text = statusText
            // The status line is hidden only when the description is null or empty.
            binding.statusText.isVisible = !data?.auditStatusDesc.isNullOrEmpty()
            // Codes 1, 2 and 3 each set a fixed text color; any other code, or null, sets no
            // color, so the text keeps the color it already had.
            when (data.auditStatus) {
                1 -> {
                    color = Color.parseColor("#01C2C3")
                    binding.statusText.setTextColor(color)
                }

                2 -> {
                    color = Color.parseColor("#7F7F8E")
                    binding.statusText.setTextColor(color)
                }

                3 -> {
                    color = Color.parseColor("#FF4657")
                    binding.statusText.setTextColor(color)
                }
            }

            val auditFailureReason = data.auditFailureReason
            val expendState = data.expendState
            binding.reasonView.run {
                binding.tvContent.text = auditFailureReason
                // Each expand or collapse is written back into the model, so the next
                // setExpandState call on a rebound row restores that state.
                onStateChange = {
                    data.expendState = it
                }
                setExpandState(expendState)
                // The reason view is shown only when a failure reason is present, even though its
                // text and state are set in every case.
                visibility = if (data.auditFailureReason.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            itemView.setDefaultClickListener {
                // Type 1 opens SKU selection for the product, type 3 opens detailUrl through the
                // router, and any other value, including null, opens the apply-deposit page with
                // enterSourcePage 4.
                when (data.detailType) {
                    1 -> {
                        DepositNavigator.openSellerSelectSku(itemView.context, data.productId, null)
                    }

                    2 -> {
                        val map = mapOf(
                            "productId" to data.productId,
                            "logoUrl" to data.logoUrl,
                            "title" to data.title,
                        )
                        val mediaService: IMediaService = ServiceLocator.getMediaService()
                        itemView.context
                        GsonHelper.toJson(map)
                    }

                    3 -> {
                        RouterHelper.openUrlWithBundle(itemView.context, data.detailUrl, null)
                    }

                    else -> {
                        DepositNavigator.openApplyDeposit(itemView.context, spuId = data.productId, enterSourcePage = 4)
                    }
                }
            }
        }
    }
}
