/*
 * Search bar callback for the discount page, made with a null activity. It responds to onCreate,
 * onStop and onDataLoaded. marqueeLayoutBlock is a lambda with a FrameLayout.LayoutParams receiver
 * that sets the search text to size 14 through LayoutSize.setTextSize2.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

class DiscountSearchBarCallback protected constructor() :
    DiscountLimitedBaseViewCallback(null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        throw NullPointerException()
    }


    override fun onStop() {
        throw NullPointerException()
    }

    override fun onDataLoaded(result: DiscountPageResult) {
        // A null flowData, or a null or empty shadingWords list, skips the inner block.
        result.flowData?.shadingWords?.let { datas ->
            datas
                .takeIf { it.isNotEmpty() }
                ?.let {
                    throw NullPointerException()
                }
        }
        throw NullPointerException()
    }

    // 优惠水平滑动区域 marqueeLayout 的布局样式处理
    private val marqueeLayoutBlock: FrameLayout.LayoutParams.(
        tvSearch: AppCompatTextView, screenCompat: LayoutSize
    ) -> Unit = { tvSearch, screenCompat ->
        // 字体大小
        screenCompat.setTextSize2(tvSearch, 14)

    }
}
