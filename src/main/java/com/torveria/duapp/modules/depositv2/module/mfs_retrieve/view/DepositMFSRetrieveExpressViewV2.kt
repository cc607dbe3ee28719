/*
 * Shows the express delivery block of the retrieval page. The init block inflates the layout,
 * checks that each child view it needs is present, and builds the binding from them; it fails with
 * a NullPointerException that names the first missing ID. onCreate then subscribes to two streams
 * on the shared viewModel: confirmModel decides whether the whole block is shown, and
 * mfsExpressDetailResponse fills the texts and toggles three groups. Tapping the open-service link
 * navigates away and sets openServiceRefresh on the same viewModel. onCreate relies on the binding
 * that init has already built, because its observers write into it.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveExpressV2Binding
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_mall_common.widget.TriangleView

/**
 * 快递信息
 */
class DepositMFSRetrieveExpressViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DepositMFSRetrieveBaseView(context, attrs, defStyleAttr) {

    companion object {
        const val NO_FLAG = 0
    }

    private val binding: LayoutMfsRetrieveExpressV2Binding

    init {
        // Inflated with attachToRoot false and then added, so the returned value is the layout
        // root itself rather than this container, which the cast to ConstraintLayout below relies
        // on.
        val view = LayoutInflater.from(context).inflate(2131494085, this, false)
        addView(view)
        // 绑定布局中的子控件，缺失时抛出异常
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingViewException(view, R.id.divider)
        val groupDes = ViewBindings.findChildViewById<Group>(view, R.id.groupDes)
            ?: throw missingViewException(view, R.id.groupDes)
        val groupFee = ViewBindings.findChildViewById<Group>(view, R.id.groupFee)
            ?: throw missingViewException(view, R.id.groupFee)
        val groupOpenService = ViewBindings.findChildViewById<Group>(view, R.id.groupOpenService)
            ?: throw missingViewException(view, R.id.groupOpenService)
        // The triangle is only checked for presence; the binding constructor takes no argument for
        // it.
        ViewBindings.findChildViewById<TriangleView>(view, R.id.triangle)
            ?: throw missingViewException(view, R.id.triangle)
        val tvDepositPayService = ViewBindings.findChildViewById<TextView>(view, R.id.tvDepositPayService)
            ?: throw missingViewException(view, R.id.tvDepositPayService)
        val tvDes = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvDes)
            ?: throw missingViewException(view, R.id.tvDes)
        val tvExpress = ViewBindings.findChildViewById<TextView>(view, R.id.tvExpress)
            ?: throw missingViewException(view, R.id.tvExpress)
        val tvFeeTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvFeeTitle)
            ?: throw missingViewException(view, R.id.tvFeeTitle)
        val tvOpen = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvOpen)
            ?: throw missingViewException(view, R.id.tvOpen)
        val tvOriFee = ViewBindings.findChildViewById<TextView>(view, R.id.tvOriFee)
            ?: throw missingViewException(view, R.id.tvOriFee)
        val tvRealFee = ViewBindings.findChildViewById<TextView>(view, R.id.tvRealFee)
            ?: throw missingViewException(view, R.id.tvRealFee)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw missingViewException(view, R.id.tvTitle)
        binding = LayoutMfsRetrieveExpressV2Binding(
            view as ConstraintLayout, divider, groupDes, groupFee, groupOpenService, tvDepositPayService,
            tvDes, tvExpress, tvFeeTitle, tvOpen, tvOriFee, tvRealFee, tvTitle
        )
        // Navigation is started before openServiceRefresh is set to true, and nothing in this view
        // resets the flag.
        binding.tvOpen.setDefaultClickListener {
            ARouter.getInstance().build("/seller/ReturnExpressSettingPage").navigation(context)
            viewModel.openServiceRefresh = true
        }
    }

    /**
     * Builds the exception but does not throw it; callers throw it. getResourceName gives the full
     * package:type/name form, and itself throws Resources.NotFoundException for an unknown ID.
     */
    private fun missingViewException(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.confirmModel.observe(owner, Observer {
            // GONE rather than INVISIBLE, so a false flag removes the block from layout entirely,
            // and every emission evaluates it again.
            visibility = if (it.mfsRetrieveV2Flag) View.VISIBLE else View.GONE
        })

        viewModel.mfsExpressDetailResponse.observeSafely(owner) {
            binding.run {
                tvTitle.text = it.title
                tvExpress.text = it.expressDesc

                tvFeeTitle.text = it.forecastText
                tvRealFee.text = it.discountExpressPrice
                tvOriFee.text = it.originExpressPrice
                // Strike-through is set on the TextView's paint on every emission, which does no
                // harm when repeated.
                tvOriFee.paint.isStrikeThruText = true
                tvDes.text = it.tips
                tvDepositPayService.text = it.recommendExpressPayType?.content
                tvOpen.text = it.recommendExpressPayType?.linkTitle

                // Each group follows its own data: the service row needs a non-null
                // recommendExpressPayType, the tip needs non-empty tips, and the fee row needs
                // both prices. For example, discount "12.00" with origin "" hides the fee row even
                // though both texts above are still assigned.
                groupOpenService.isVisible = it.recommendExpressPayType != null
                groupDes.isVisible = !it.tips.isNullOrEmpty()
                groupFee.isVisible = !it.discountExpressPrice.isNullOrEmpty() && !it.originExpressPrice.isNullOrEmpty()
            }
        }
    }
}
