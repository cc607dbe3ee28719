/*
 * Open base for pay-type views: a module view that also implements Callback2, with run fixed as an
 * empty final method that subclasses cannot override.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import kotlin.jvm.JvmOverloads

internal open class WxScorePayTypeBaseView<T> @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attrs, defStyleAttr), Callback2 {

  // 空实现
  final override fun run() {}
}
