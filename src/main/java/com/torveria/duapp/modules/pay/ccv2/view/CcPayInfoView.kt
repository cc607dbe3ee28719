/*
 * Shows the cashier's payable amount and an optional payment count-down, both taken from the
 * shared view model. createViewBinding keeps the two included bindings that the amount observer
 * and setCountDownUI write to. Observation of the count-down and price LiveData starts once the
 * view is attached, either straight from init or through AttachStateListener. update renders only
 * the count-down part of a CcPayInfoModel; the amount changes only through the price LiveData.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CcPayCountDownModel
import com.torveria.duapp.modules.pay.ccv2.model.CcPayInfoModel
import com.torveria.duapp.modules.pay.databinding.LayoutCcPayAmountBinding
import com.torveria.duapp.modules.pay.databinding.LayoutCcPayCountDownBinding
import com.torveria.duapp.modules.pay.databinding.LayoutCcPayInfoBinding
import com.torveria.duapp.modules.pay.util.MoneyFormatter

class CcPayInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBaseView<Any?>(context, attrs, defStyleAttr) {


    /**
     * Both observers are bound to the hosting activity, so the view's context must be an
     * AppCompatActivity or the cast throws.
     */
    companion object {
        fun initObserve(owner: CcPayInfoView) {
            owner.run {
                mViewModel.countDownLiveData.observeSafely(context as AppCompatActivity) {
                    setCountDownUI(it)
                }
                mViewModel.cashierPriceLiveData.observeSafely(context as AppCompatActivity) { t ->
                    if (t.amount != amount) {
                        amount = t.amount
                        mViewModel.amountString = t.amount?.toString() ?: ""
                        amountBinding.amountText.run {
                            t.amount?.apply {
                                MoneyFormatter.format2(this)?.let {
                                    text = it
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    init {
        // An attached view observes at once; otherwise observation is deferred to the first
        // attach.
        if (ViewCompat.isAttachedToWindow(this)) {
            initObserve(this)
        } else {
            addOnAttachStateChangeListener(AttachStateListener(this, this))
        }
    }

    private lateinit var countDownBinding: LayoutCcPayCountDownBinding

    private lateinit var amountBinding: LayoutCcPayAmountBinding

    private var amount: Long? = null

    /**
     * Runs from both the count-down LiveData and update, resetting the amount's top margin each
     * time, to 0dp after an order and 15dp before.
     */
    private fun setCountDownUI(timeCount: CcPayCountDownModel) {
        val cl = amountBinding.amountText.layoutParams as ViewGroup.MarginLayoutParams
        if (mViewModel.isAfterOrder) {
            cl.topMargin = ScreenUtils.dpToPx(0)
        } else {
            cl.topMargin = ScreenUtils.dpToPx(15)
        }

        countDownBinding.apply {
            if (timeCount.needCountDown) {
                root.visibility = VISIBLE
                // Expiry is also recorded on the shared view model as countDownExpired, and the
                // timer digits are hidden.
                if (timeCount.isOverTime()) {
                    mViewModel.countDownExpired = true
                    timeLimitText.text = getStringRes(R.string.du_pay_auto_gen_206)
                    timeGroup.visibility = GONE
                } else {
                    timeLimitText.text = getStringRes(R.string.du_pay_auto_gen_212)
                    timeGroup.visibility = VISIBLE
                    // Hours show only when at least one remains, so 0 h 12 m 5 s shows minutes and
                    // seconds alone.
                    hourGroup.visibility = if (timeCount.hours > 0) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    hourText.text = timeCount.hoursLeftString
                    minuteText.text = timeCount.minutesLeftString
                    secondText.text = timeCount.secondsLeftString
                }
            } else {
                // INVISIBLE rather than GONE keeps the count-down's space in the layout.
                root.visibility = INVISIBLE
            }
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates unattached regardless of attachToParent; the lateinit bindings used elsewhere
        // are set only here.
        LayoutCcPayInfoBinding.inflate(inflater, parent, false).apply {
            amountBinding = layoutPayAmount
            countDownBinding = layoutCcPayCountDownInclude
            return this
        }
    }


    override fun update(o: Any?) {
        val citem = o as CcPayInfoModel
        super.update(citem)
        citem.apply {
            setPayInfoUI(this)
        }
    }

    fun setPayInfoUI(payCountDownModel: CcPayInfoModel) {
        setCountDownUI(payCountDownModel.payCountDownModel)
    }

    class AttachStateListener(
        private val view: View,
        private val owner: CcPayInfoView
    ) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removed on first attach so a later detach and reattach does not register the
            // observers again.
            view.removeOnAttachStateChangeListener(this)
            initObserve(owner)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

}
