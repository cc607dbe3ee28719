/*
 * A newer add-card row whose click behaviour is set by calling renderLoan or renderStage after
 * construction. Until one of them runs, this class sets no handler on the row or on its camera
 * icon. In loan mode both targets open router URLs, and the icon's URL adds isAutoOpenCamera=1. In
 * stage mode both targets post a NullableBooleanFlag on the activity's PageEventBus, true for the
 * icon and false for the row, and each also logs a finance_app_click event.
 */
package com.torveria.duapp.modules.pay.view.quickbind

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.utils.appendQueryParam
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutPayQuickBindCardAddNewBinding
import com.torveria.duapp.modules.pay.model.quickbind.QbAddBankCardModel
import model.flag.NullableBooleanFlag

class QbAddBankCardViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<QbAddBankCardModel>(context, attrs, defStyleAttr) {


    /**
     * Inflating with this as the root but with attach set to false lets the root build matching
     * layout params. The view is then added by hand inside also, so binding wraps a view that is
     * already a child when construction ends.
     */
    val binding = LayoutPayQuickBindCardAddNewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_pay_quick_bind_card_add_new, this, false).also {
            addView(it)
        }
    )


    fun renderLoan(url: String) {
        binding.iconRightTakePhoto.setDefaultClickListener {
            // For example, the icon opens url with isAutoOpenCamera=1 appended, while the row
            // opens url unchanged.
            val uRL = url.appendQueryParam("isAutoOpenCamera", "1")
            RouterHelper.openUrlWithBundle(context, uRL, null)
        }
        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, url, null)
        }
    }

    fun renderStage() {
        binding.iconRightTakePhoto.setDefaultClickListener {
            PageEventBus.getInstanceFromOwner(requireActivity()).post(NullableBooleanFlag(true))
            // The two handlers send the same event name and ids, so only the button_title value
            // tells the icon tap apart from the row tap.
            val map = ArrayMap<String, String>(8)
            map["button_title"] = "扫码键"
            SensorTracker.track(
                "finance_app_click",
                "1439",
                "9179",
                map
            )
        }
        setDefaultClickListener {
            PageEventBus.getInstanceFromOwner(requireActivity()).post(NullableBooleanFlag(false))
            val map = ArrayMap<String, String>(8)
            map["button_title"] = "输入框"
            SensorTracker.track(
                "finance_app_click",
                "1439",
                "9179",
                map
            )

        }
    }
}
