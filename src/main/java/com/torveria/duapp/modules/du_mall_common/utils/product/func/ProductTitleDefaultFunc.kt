/*
 * Adds a full-width title text pinned to the top of the product item, and fills it on each bind.
 * The title is found again by id in bindData, not kept in a field. Its id is the one the price
 * view places itself below, so the price row depends on this id. Both compact and multiLine set
 * the padding, top offset, height and text size when init runs.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setTextAutoSplit
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * 标题
 * @param multiLine 多行或单行
 */
class ProductTitleDefaultFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>>(
    forceCompat: Boolean, val multiLine: Boolean
) : ProductItemFunc<M, V> {

    override val title = getStringRes(2131756256)
    private var compact: Boolean = forceCompat

    override fun updateCompactMode(compact: Boolean) {
        this.compact = compact
    }

    override fun init(view: V) {
        val padding = if (!compact) 15 else 10
        // For example, non-compact with multiLine gives 165, and compact without it gives 178. The
        // Rect below is built as (left, top, right, bottom), so this value goes in the top slot
        // and the padding goes on both sides.
        val margin = if (multiLine) {
            if (!compact) 165 else 179
        } else {
            if (!compact) 163 else 178
        }
        view.addToConstraintLayout(TextView(view.context),
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (!multiLine) 44 else 22,
            0, 0, 0, 0, 0, 1, 0,
            Rect(padding, margin, padding, 0),
            null,
            false,
            { params, title, layoutSize ->
                layoutSize.setTextSize2(title, if (compact) 12 else 14)
                title.setTextColor(0xFF000000.toInt())
                // Equal min and max lines fix the line count: multiLine false gives exactly two
                // lines with height 44, and true gives one line with height 22.
                title.minLines = if (!multiLine) 2 else 1
                title.maxLines = if (!multiLine) 2 else 1
                title.gravity = Gravity.TOP or Gravity.START
                title.id = R.id.base_product_title
                params.leftToLeft = view.id
                params.rightToRight = view.id
                params.topToTop = view.id
            }
        )
    }

    override fun bindData(view: V, model: M) {
        // Returns null when init has not added the view, and then the safe call skips setting
        // text.
        val title = view.findViewById<TextView>(R.id.base_product_title)
        title?.setTextAutoSplit(model.title)
    }

    override fun newInstance(): ProductItemFunc<M, V> {
        // The copy keeps both the current compact value and multiLine.
        return ProductTitleDefaultFunc(compact, multiLine)
    }

}
