/*
 * Shows a seller sales dashboard card. A click anywhere on it routes to the sale dashboard page,
 * and update fills the title and up to four metric tiles from a SaleDashboardInfoModel.
 * createViewBinding must run before update, because update reads viewBinding. The card hides
 * itself on null data and shows only once a model arrives. Each update rebuilds the tiles from
 * scratch.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutBeingSellBoardEntranceBinding
import com.torveria.duapp.modules.du_mall_common.seller.model.SaleDashboardInfoModel

class BeingSellBoardEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Assigned inside createViewBinding. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: LayoutBeingSellBoardEntranceBinding

    init {
        // The listener is on the whole view, so navigation happens on click even if no data has
        // been bound yet.
        setDefaultClickListener(this) {
            ARouter.getInstance().build("/seller/SaleDashboardPage").navigation(context)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflated with attachToParent false, whatever argument was passed in. The binding
        // is kept so update can reach its views.
        return LayoutBeingSellBoardEntranceBinding.inflate(
            inflater,
            parent,
            false
        ).apply {
            viewBinding = this
        }
    }

    override fun update(data: Any?) {
        // Null is allowed here, but a non-null value of another type throws ClassCastException.
        val sellBoardEntranceModel = data as SaleDashboardInfoModel?
        super.update(sellBoardEntranceModel)
        // Hidden first, so null data leaves the card gone. The apply block below makes it visible
        // only when a model is present.
        setVisibility(View.GONE)
        sellBoardEntranceModel?.apply {
            setVisibility(View.VISIBLE)
            viewBinding.tvTitle.text = cardTitle
            // Clearing the old tiles keeps repeated updates from stacking rows. For example, a
            // second update with 3 details leaves exactly 3 tiles, not 7.
            viewBinding.boardLayout.removeAllViews()
            // Only the first four details are shown. A null list leaves the board empty, while the
            // card stays visible with its title.
            inventorySaleDashboardDetails?.take(4)?.forEach {
                // Each tile is inflated without a parent, so it has no layout params until it is
                // added below.
                val inflater = LayoutInflater.from(context).inflate(
                    2131494043,
                    null, false
                )
                // Each dashboard item needs its count, description and unit views
                val tvCount = ViewBindings.findChildViewById<FontText>(inflater, R.id.tvCount)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflater.resources.getResourceName(R.id.tvCount)
                    )
                val tvDes = ViewBindings.findChildViewById<TextView>(inflater, R.id.tvDes)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflater.resources.getResourceName(R.id.tvDes)
                    )
                val tvUnit = ViewBindings.findChildViewById<FontText>(inflater, R.id.tvUnit)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflater.resources.getResourceName(R.id.tvUnit)
                    )
                tvUnit.text = it.totalUnit
                tvCount.text = it.total
                tvDes.text = it.title
                // This overload is addView(child, width, height), so the tile gets width 0 and
                // wrap-content height. It is appended after earlier tiles, so tiles keep list
                // order. The cast requires the inflated root to be a ConstraintLayout.
                viewBinding.boardLayout.addView(
                    inflater as ConstraintLayout,
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Called only after the tile is attached to boardLayout.
                inflater.fillLinearWeight()
            }

        }
    }
}
