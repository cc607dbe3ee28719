/*
 * Shows the Alipay sign-pay row in the cashier: it inflates a normal pay-item layout, reports its
 * method type, and on update sets the row title by whether this is a first signing. getPayItemView
 * reads the binding set in createBinding, so createBinding must run first.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcAliSignPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.pay.view.PayItemView

/**
 *收银台
 *AliSignPayView
 */
class CcAliSignPayView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0)
     : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

     private var binding: DuPayItemNormalBinding? = null


     override fun createBinding(
          inflater: LayoutInflater,
          parent: ViewGroup?,
          attachToRoot: Boolean
     ): ViewBinding? {
          // The passed attachToRoot is ignored; the layout is always inflated detached.
          binding = DuPayItemNormalBinding.inflate(inflater, parent, false)
          return binding
     }

     override fun getPayMethodEnum(): PayMethodEnum {
          return PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY
     }

     override fun update(o: Any?) {
          // A wrong model type throws here, outside the try, so it is not tracked.
          val model = o as CcAliSignPayModel
          super.update(model)
          try {
               // True shows the method's own name; false shows a fixed string resource.
               mViewModel.firstSign = model.payMethod.firstSign
               getPayItemView().setTitle(
                    if (model.payMethod.firstSign) model.payMethod.methodName
                    else getStringRes(R.string.du_pay_auto_gen_169)
               )
          } catch (e: Exception) {
               e.printStackTrace()
               val message = e.message
               // Failures are reported, not rethrown, with an empty message when none exists.
               CashierTracker.trackEvent(
                    "mall_cashier_catch_exception",
                    mapOf( "String1" to "CcAliSignPayView.update", "String2" to (message?: ""),)
               )
          }
     }

     override fun getPayItemView(): PayItemView {
          // Throws if createBinding has not run yet.
          return binding!!.item
     }
}
