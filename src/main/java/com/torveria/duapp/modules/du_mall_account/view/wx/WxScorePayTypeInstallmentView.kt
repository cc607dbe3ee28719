/*
 * Generic pay-type container that, on construction, creates a nested child RecyclerView for the
 * installment list and adds it as a child. The onItemClick callback can be set by callers.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScorePayTypeInstallmentItemModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.nestedceiling.widget.NestedChildRecyclerView
import kotlin.jvm.JvmOverloads

/**
 *  描述：微信分 分期 View
 */
internal class WxScorePayTypeInstallmentView<T> @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WxScorePayTypeBaseView<T>(context, attrs, defStyleAttr) {

  /**
   * Defaults to an empty lambda, so calling it before a caller assigns one does nothing.
   */
  var onItemClick: (WxScorePayTypeInstallmentItemModel) -> Unit = {}

  init {
    // 分期列表
    val recyclerView = NestedChildRecyclerView(context)
    NormalModuleAdapter(false, 0)
    addChildView(recyclerView, true, true, 0, 0, 0, 0, 0, 0, 0, 2034)
  }
}
