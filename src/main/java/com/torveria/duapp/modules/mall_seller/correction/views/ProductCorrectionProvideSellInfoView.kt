/*
 * Binds a sell date field and an authPrice field to a ProductCorrectionProvideSellInfoModel.
 * onChanged swaps in new text watchers for the model and fills both fields from sellDate and
 * authPrice. Tapping the date field builds a TimePickerView on first use and shows it;
 * DatePickerConfirmAction and DatePickerDismissAction reach that picker through the public
 * datePicker field. onDetachedFromWindow removes both watchers, dismisses and drops the picker
 * only when it is showing, and clears data.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.TimePickerView
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.search.func.DatePickCallback
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideSellInfoModel
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionProvideSellInfoBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class ProductCorrectionProvideSellInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ProductCorrectionProvideSellInfoModel>(
    context,
    attrs,
    defStyleAttr
) {

    lateinit var binding: SellerItemProductCorrectionProvideSellInfoBinding

    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    private var dateWatcher: SellInfoDateWatcher? = null
    private var authPriceWatcher: SellInfoAuthPriceWatcher? = null

    /**
     * Built lazily on the first date tap and reused for later taps; it is null until then, so
     * every use goes through a safe call.
     */
    var datePicker: TimePickerView? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.edtProductSellDate.removeTextChangedListener(dateWatcher)
        binding.edtProductSellPrice.removeTextChangedListener(authPriceWatcher)
        dateWatcher = null
        authPriceWatcher = null
        // A picker that is built but not showing is kept, so the next tap after the view
        // reattaches reuses it.
        datePicker?.takeIf { it.isShowing }?.apply {
            datePicker?.dismiss()
            datePicker = null
        }
        data = null
    }

    override fun onChanged(t: ProductCorrectionProvideSellInfoModel) {
        // The old watcher goes first so that the setText below cannot reach the previous model.
        binding.edtProductSellDate.removeTextChangedListener(dateWatcher)
        dateWatcher =
            SellInfoDateWatcher(t)
        binding.edtProductSellDate.addTextChangedListener(dateWatcher)
        binding.edtProductSellDate.setText(t.sellDate.value)
        binding.edtProductSellDate.setDefaultClickListener {
            // Built only once, so the range and the starting selection are fixed at the first tap
            // and are not refreshed on later binds.
            if (datePicker == null) {
                val selectedDate = Calendar.getInstance()
                val startDate = Calendar.getInstance()
                // Calendar months are zero-based: 0, 1 is January 1, and 11, 31 below is December
                // 31 of the year twenty years after the current one.
                startDate.set(1950, 0, 1)
                val endDate = Calendar.getInstance()
                endDate.set(selectedDate.get(Calendar.YEAR) + 20, 11, 31)

                buildPickerView(
                    selectedDate,
                    startDate,
                    endDate
                )
            }
            // Shows the picker on every tap, whether it was just built or is being reused.
            datePicker?.show()
        }
        binding.edtProductSellPrice.removeTextChangedListener(authPriceWatcher)
        authPriceWatcher =
            SellInfoAuthPriceWatcher(t)
        binding.edtProductSellPrice.addTextChangedListener(authPriceWatcher)
        binding.edtProductSellPrice.setText(t.authPrice.value)
    }

    private fun buildPickerView(
        selectedDate: Calendar,
        startDate: Calendar,
        endDate: Calendar
    ) {
        // The submit callback and the custom layout listener both receive this view.
        val timePickerBuild = TimePickerView.Builder(context, DatePickCallback(this))
        timePickerBuild.run {
            setDate(selectedDate)
            setStartDate(startDate)
            setEndDate(endDate)
            setLayoutRes(2131494426, SellInfoDatePickerListener(this@ProductCorrectionProvideSellInfoView))

            // The flags follow year, month, day, hour, minute, second order, so only the three
            // date wheels are shown.
            setType(booleanArrayOf(true, true, true, false, false, false))

            setTitleText("")
            setSubmitText(getStringRes(2131757836))
            setCancelText(getStringRes(2131757829))
            // Empty labels leave the wheels showing bare numbers.
            setYearLabel("")
            setMonthLabel("")
            setDayLabel("")
            setSubmitColor(ContextCompat.getColor(context, 2131099785))
            setTitleColor(Color.BLACK)
            setCancelColor(ContextCompat.getColor(context, 2131099921))
            setTextSize(22)
            setLineSpacingMultiplier(2f)
            isDialog = false
        }
        // Stored so that the click handler, the detach logic and the confirm and dismiss actions
        // all share one instance.
        datePicker = timePickerBuild.build()
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding =
            SellerItemProductCorrectionProvideSellInfoBinding.bind(
                inflater.inflate(
                    R.layout.seller_item_product_correction_provide_sell_info,
                    parent,
                    false
                )
            )

        return binding
    }
}
