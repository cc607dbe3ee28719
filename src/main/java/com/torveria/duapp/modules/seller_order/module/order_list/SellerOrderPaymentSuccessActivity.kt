/*
 * Shows a static payment success layout whose root is a LinearLayout, with the toolbar set up in
 * initData. createViewBinding builds the binding from the inflated root, and initData installs the
 * toolbar as the action bar before giving it a navigation icon. Lifecycle calls go through the
 * timing wrappers in the matching weave class, which call back into the companion and then into
 * super. Unlike the order list, this screen keeps no state and handles no events.
 */
package com.torveria.duapp.modules.seller_order.module.order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.seller_order.module.databinding.ActivityBatchPaymentPaySuccessBinding

/**
 * Payment success screen. Its only work is installing the toolbar as the action bar and giving it
 * a navigation icon. The cashier opens it after a paid order (MallRouteNavigator.openPaySuccessPage).
 */
@Route(path = "/order/paySuccess")
class SellerOrderPaymentSuccessActivity :
    BaseLeftBackActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The action bar is installed before the icon is set on the same toolbar.
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(2131558550)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored, and the layout is always inflated detached from parent.
        val view: View? = inflater.inflate(2131492915, parent, false)
        // A null result from inflation fails with the message rootView instead of a failed cast.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root view must be a LinearLayout, or the cast throws.
        return ActivityBatchPaymentPaySuccessBinding(view as LinearLayout)
    }

    override fun initView2() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is reached only through the wrapper, by way of invokeOnCreate and
        // superOnCreate.
        SellerOrderPaymentSuccessActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SellerOrderPaymentSuccessActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SellerOrderPaymentSuccessActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges let the companion call the superclass lifecycle methods, which only
     * code inside the class can reach through super.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    // Lifecycle bodies, run by the timing wrappers in SellerOrderPaymentSuccessActivityBoostWeave
    companion object {
        @JvmStatic
        fun invokeOnCreate(activity: SellerOrderPaymentSuccessActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun invokeOnStart(activity: SellerOrderPaymentSuccessActivity) {
            // This only calls super, and unlike the order list there is no started flag to set.
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeOnResume(activity: SellerOrderPaymentSuccessActivity) {
            activity.superOnResume()
        }
    }
}
