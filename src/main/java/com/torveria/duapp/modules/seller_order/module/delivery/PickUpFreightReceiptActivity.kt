/*
 * Loads pay-pick-up freight receipt details for the route "/order/receiptSheetDetailPage", with no
 * transition animations. ARouter's generated injector fills type from the intent. initView then
 * passes it to SellerDeliveryFacade together with a callback bound to this activity.
 */
package com.torveria.duapp.modules.seller_order.module.delivery

import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.databinding.ActivityPayPickUpFreightBinding
import kotlin.jvm.JvmField

@Route(path = "/order/receiptSheetDetailPage")
class PickUpFreightReceiptActivity : BaseLeftBackActivity() {

    /**
     * Kept as a plain field for ARouter's autowiring. It stays 1 when the intent has no "type"
     * extra.
     */
    @JvmField
    @Autowired
    var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero animations before super.onCreate suppresses the enter transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    /**
     * Same suppression for the persistent-state overload, so either creation path opens without
     * animation.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation is also disabled.
        overridePendingTransition(0, 0)
    }

    override fun initView() {
        // Sends type to the facade, with the response handled by the callback in its withoutToast
        // form.
        SellerDeliveryFacade.getPayPickUpFreightInfo(
            type,
            PickUpFreightReceiptCallback(this).withoutToast()
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Nothing stores this binding, unlike the close-button screen.
        val view = inflater.inflate(2131493029, group, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return ActivityPayPickUpFreightBinding(view as LinearLayout)
    }

}
