/*
 * Builds the title part of a product item: the factory registers under ProductFuncType.Title, and
 * each created func owns one MeasureSetTextView. `layout` must run before `bindModel`. `layout`
 * creates the text view, places it in the ConstraintLayout with a height, margins and text size
 * chosen from the card and one-title flags, and stores it. `bindModel` then writes the model title
 * into it. Under the condition noted further down, the title and two strips beside it also get a
 * white fill.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.RomUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.extension.setTextAutoSplitV2
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView
import com.torveria.duapp.modules.du_mall_common.widget.measureCallback.MeasureSetTextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * 标题功能工厂
 * 默认实现
 */
class ProductTitleDefaultFuncFactory<M : BaseProductItemModel, V : ProductItemView<M>>
    : ProductFuncFactory<M, V> {
    /**
     * Returns this factory keyed by the Title type, which is initialised at construction.
     */
    override fun getPair(): Pair<ProductFuncType, ProductFuncFactory<M, V>> {
        return type to this
    }

    val type: ProductFuncType =  ProductFuncType.Title

    override fun createFunc(config: ProductFuncConfig): ProductFunc<M, V> {
        return object : ProductFunc<M, V>(config){

            /**
             * Stays null until `layout` runs, so it links the two calls.
             */
            var titleView: MeasureSetTextView?=null

            /**
             * Before `layout`, the safe call skips binding and the title stays empty.
             */
            override fun bindModel(model: M) {
                titleView?.let {
                    it.setTextAutoSplitV2(model.title)
                }
            }

            override fun layout(layout: ConstraintLayout) {
                // Horizontal margin on both sides: 15 for plain items and 10 for cards.
                val width = if(!config.isCardType) 15 else 10
                // Top margin, which places the title under the area above it. For example, a
                // two-line card starts at 178 with height 40 and ends at 218, inside the root's
                // 255.
                val height = if(config.isOneTitle) {
                    if(!config.isCardType) 165 else 179
                } else {
                    if(!config.isCardType) 163 else 178
                }
                val titleView =  MeasureSetTextView(layout.context)
                // A single line gets 22, while two lines get 44 for plain items or 40 for cards.
                val titleHeight =if(config.isOneTitle) {
                    22
                } else {
                    if(!config.isCardType) 44 else 40
                }
                // The margins form Rect(width, height, width, 0), and sizes are scaled when
                // isUse375 is set. The lambda then styles the view and pins its params to the
                // parent's left, right and top.
                layout.addToConstraintLayout(titleView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    titleHeight,
                    0,
                    0,
                    0,
                    0,
                    0,
                    1,
                    margin = Rect(
                        width,
                        height,
                        width,
                        0
                    ),
                    useDesignSize = config.isUse375
                ) { self, view, sizeHelper ->
                    sizeHelper.setTextSize2(view, if(!config.isCardType) 14 else 12)
                    titleView.setTextColor(Color.BLACK)
                    // Equal minimum and maximum lines make the text always take exactly one or two
                    // lines, which matches titleHeight.
                    titleView.minLines = if(!config.isOneTitle) 2 else 1
                    titleView.maxLines = if(!config.isOneTitle) 2 else 1
                    titleView.gravity = Gravity.TOP or Gravity.START
                    titleView.id = R.id.base_product_title
                    self.leftToLeft = layout.id
                    self.rightToRight = layout.id
                    self.topToTop = layout.id
                }
                // Kept in the field so later `bindModel` calls can reach it.
                this.titleView = titleView

                // 远程开关开启、ROM 匹配且处于深色模式时，给标题及其两侧区域加白色背景
                val activity = ActivityUtils.getTopActivity()
                if(activity != null &&
                    RemoteConfigHelper.getBoolean("mallHomePage", "enable_meizu_dark_mode_fit", false)
                    && RomUtils.isMeizu() &&
                    (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
                ) {
                    titleView.setBackgroundColor(Color.WHITE)
                    val view1 = View(layout.context).apply {
                        setBackgroundColor(Color.WHITE)
                    }

                    // The strip is margin-wide by titleHeight, for example 15 by 22 for a one-line
                    // plain item, and is pinned to the parent's left and top to cover the margin
                    // beside the title.
                    layout.addToConstraintLayout(view1,
                        width,
                        titleHeight,
                        0,
                        height,
                        useDesignSize = config.isUse375
                    ) { self, _, _ ->
                        self.leftToLeft = layout.id
                        self.topToTop = layout.id
                    }
                    val view2 = View(layout.context).apply {
                        setBackgroundColor(Color.WHITE)
                    }
                    // Mirror of the strip above, pinned to the parent's right and top to cover the
                    // right margin.
                    layout.addToConstraintLayout(view2,
                        width,
                        titleHeight,
                        0,
                        height,
                        useDesignSize = config.isUse375
                    ) { self, _, _ ->
                        self.rightToRight = layout.id
                        self.topToTop = layout.id
                    }
                }
            }
        }
    }
}
