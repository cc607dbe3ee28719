/*
 * Base class for these payment-method rows. It forwards constructor arguments to AbsModuleView and
 * makes Callback2's run a final no-op.
 */
package com.torveria.duapp.modules.pay.repay.view

import android.content.Context
import android.util.AttributeSet
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView

abstract class FLBasePayView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsModuleView<T>(context, attrs, defStyleAttr), Callback2 {

    final override fun run() {}
}
