/*
 * A bottom-sheet dialog where the seller types an insured amount in whole yuan behind a "¥"
 * prefix, and the amount is handled in fen (yuan × 100). initView reads preset values from the
 * arguments, tidies the text after every edit and clamps it to the upper limit. Amounts at or
 * above the lower limit go through the debouncer to SellerDeliveryFacade.calculateInsurance, and
 * the fee is shown through updateInsuranceFee. On confirm, onConfirm gets the amount in fen.
 * binding must be set by onCreateViewBinding before initView or the lifecycle callbacks touch it.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.display.ScreenUtils
import app.log2.AppLogger
import app.router.RouterHelper as RouterManager

import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.extension.toLongOrZero
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.Debouncer
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.databinding.DialogAppointInsuranceBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.CompanyInsuranceInfo
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConfirmPageInsuranceTextDto

/**
 * 指定保价弹窗
 */
class AppointInsuranceDialog : MallBaseBottomDialog() {

    lateinit var binding: DialogAppointInsuranceBinding
    /**
     * Gets the amount in fen from parseInputAmount, for example 12300 for "¥123".
     */
    var onConfirm: ((Long) -> Unit)? = null

    /**
     * These stay null when arguments is null; otherwise they default to DEFAULT_VALUE (0) when
     * their key is missing.
     */
    var companyId: Long? = null
    var bizType: Int? = null

    var insuranceInfo: CompanyInsuranceInfo? = null

    /**
     * Built on first use. The submitted string is the amount in fen, which is turned back into a
     * Long with toLongOrZero. It is sent with the company, business type, the free-order list from
     * insuranceInfo and a callback made around this dialog.
     */
    val calculateHelper by lazy {
        Debouncer(lifecycleScope, 300) {
            SellerDeliveryFacade.calculateInsurance(
                it.toLongOrZero(),
                companyId,
                bizType,
                insuranceInfo?.supportFreeOrderNoList,
                InsuranceCalculateCallback(this)
            )
        }
    }

    /**
     * Returned by getMinHeight as the dialog's minimum height in pixels.
     */
    val fixedHeight = ScreenUtils.dpToPx(600)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initView(view: View?) {
        // 键盘弹出时不调整布局
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Set on both the host activity's window and the dialog's window, so that neither one is
        // resized when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val data = arguments?.getParcelable<ConfirmPageInsuranceTextDto>("DIALOG_DATA")
        insuranceInfo = arguments?.getParcelable("INSURANCE_DATA")
        companyId = arguments?.getLong("COMPANY_ID", DEFAULT_VALUE.toLong())
        bizType = arguments?.getInt("BIZ_TYPE", DEFAULT_VALUE.toInt())
        // insuredAmount is in fen and is shown in whole yuan with integer division, so 12345 shows
        // as "¥123".
        if ((insuranceInfo?.insuredAmount ?: 0L) > 0) {
            binding.run {
                etInputPrice.setText("¥" + (insuranceInfo?.insuredAmount ?: 0L) / 100)
                updateInsuranceFee(insuranceInfo?.insuranceFee)
            }
        }
        // The input listener is only added when DIALOG_DATA is present. Without it, typing never
        // leads to a fee calculation.
        data?.let {
            binding.etInputPrice.hint = it.inputMarkedWords
            binding.iconInfo.setDefaultClickListener {
                RouterManager.openUrl(context, data.ruleSpecifyUrl, null)
            }
            binding.etInputPrice.addAfterTextChangedListener { str ->
                val inputPrice: Long
                if (str.toString().isBlank()) {
                    binding.etInputPrice.setSelection(0)
                    inputPrice = 0L
                } else {
                    // Removes "¥" before parsing. "12" becomes "¥12", and setText runs this
                    // listener again with "¥12". That text now equals fixPrice, so the check above
                    // stops it from looping. Text that can't be parsed, such as "¥1a", clears the
                    // field.
                    val parsedPrice = str.toString().filter { it != '¥' }.toLongOrNull()
                    if (parsedPrice != null) {
                        val fixPrice = "¥$parsedPrice"
                        if (str.toString() != fixPrice) {
                            binding.etInputPrice.setText(fixPrice)
                        }
                        // A failed cursor move is logged instead of letting it crash the edit.
                        try {
                            binding.etInputPrice.setSelection(fixPrice.length)
                        } catch (e: Exception) {
                            AppLogger.error("set Selection Error ${binding.etInputPrice.text}  ${fixPrice.length}")
                        }
                        inputPrice = parsedPrice
                    } else {
                        binding.etInputPrice.setText("")
                        binding.etInputPrice.setSelection(0)
                        inputPrice = 0L
                    }
                }

                // An empty or zero amount resets the fee display and requests no calculation.
                if (inputPrice == 0.toLong()) {
                    updateInsuranceFee(null)
                    return@addAfterTextChangedListener
                }
                val toast = data.toastText ?: ""
                // With no insuranceInfo there is no upper clamp. The limits are in fen and are
                // compared with the fen value of the text.
                val upperLimit = insuranceInfo?.upperLimit ?: Long.MAX_VALUE
                // For example, with upperLimit 50000 and input 600, 60000 is over the limit, so
                // the text becomes "500" without "¥". The listener then runs again, adds the
                // prefix back and goes on to calculate. An amount below lowerLimit clears the fee.
                if (parseInputAmount() > upperLimit) {
                    binding.etInputPrice.setText("${(upperLimit / 100)}")
                    ToastUtils.showToast(toast)
                } else if (parseInputAmount() >= (insuranceInfo?.lowerLimit ?: 0L)) {
                    //计算保险费
                    calculateHelper.submit("${inputPrice * 100}")
                } else {
                    // 不足最低保价费用
                    updateInsuranceFee(null)
                }
            }
        }
        binding.ivClose.setDefaultClickListener {
            // 关闭
            dismiss()
        }

        binding.tvCommit.setDefaultClickListener {
            // 确定
            val amount = parseInputAmount()
            // An empty field parses to 0, so it passes this check when lowerLimit is missing or 0.
            if (amount < (insuranceInfo?.lowerLimit ?: 0L)) {
                ToastUtils.showToast(data?.toastLowerText)
            } else {
                onConfirm?.invoke(amount)
                dismiss()
            }
        }

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isOnCreate: Boolean
    ): ViewBinding? {
        // The view is inflated without being attached. When isOnCreate is true it is added to the
        // container by hand, and the container must not be null then.
        val view = inflater.inflate(R.layout.dialog_appoint_insurance, container, false)
        binding = if (isOnCreate) {
            container!!.addView(view)
            DialogAppointInsuranceBinding.bind(view)
        } else {
            DialogAppointInsuranceBinding.bind(view)
        }
        return binding
    }

    override fun getBackgroundDrawable(): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, R.drawable.common_bg_rect_white_top_radius_12) }
    }

    override fun getMinHeight(): Int {
        return fixedHeight
    }

    /**
     * "¥123" gives 12300 fen.
     */
    fun parseInputAmount(): Long {
        val str = binding.etInputPrice.text.toString()
        val inputString = str.filter { it != '¥' }
        // 元转分
        return inputString.toLongOrZero() * 100
    }

    fun updateInsuranceFee(fee: Long?) {
        // When fee is null, 0 is formatted with "-- " as the default text, and the original-price
        // view is hidden. A non-null fee is formatted with "0.00" as the default.
        val defaultPrice = if (fee == null) "-- " else "0.00"

        val feeText = fee?.let {
            PriceFormatter.formatAmount(fee, defaultPrice, true)
        } ?: PriceFormatter.formatAmount(0L, defaultPrice, true)
        binding.tvPrice.text = "¥" + feeText
        if (fee == null) {
            hideView(binding.tvOriPrice)
        }
    }

    override fun onResume() {
        super.onResume()
        // Waits 100 ms after resume before focusing the input and asking for the keyboard.
        ViewTouchUtils.postDelayedSafely(binding.etInputPrice, {
            // 弹出键盘
            binding.etInputPrice.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.etInputPrice, 0)
        }, 100L)
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard is posted to the input's message queue and uses its window token.
        binding.etInputPrice.post {
            // 收起键盘
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.etInputPrice.windowToken, 0)
        }
    }

}
