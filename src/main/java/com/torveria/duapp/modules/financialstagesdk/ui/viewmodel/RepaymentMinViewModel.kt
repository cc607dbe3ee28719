/*
 * Holds the page state of the minimum-repayment screen in one AndroidViewModel. Plain fields are
 * filled in by the screen, and three LiveData values carry the selected repayment type,
 * installment period and typed amount for the screen to observe. Derived getters combine the
 * pre-trial result with the permission flags, so those fields should be set before the getters are
 * read.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity

class RepaymentMinViewModel(application: Application) :
    AndroidViewModel(application) {

    var preTrialResult: PreTrialResult? = null
    var pageSource: String? = null
    var repayType: String? = null
    var fundChannelCode: String? = null // fundChannelCode, 资方

    var defaultSelectedInstallmentPeriods: Int? = null // 进入还款方式弹窗，默认选中的期数
    var repayTypeCount: Int = 0

    /** 当前选中的还款方式 */
    private val _currentSelectedRepaymentType = MutableLiveData<RepaymentMinActivity.RepaymentMinSelectedRepaymentType>()
    val currentSelectedRepaymentType: LiveData<RepaymentMinActivity.RepaymentMinSelectedRepaymentType> = _currentSelectedRepaymentType
    fun setCurrentSelectedRepaymentType(selectedRepaymentType: RepaymentMinActivity.RepaymentMinSelectedRepaymentType) {
        // Uses setValue, so it must be called on the main thread, and observers receive the new
        // type right away.
        _currentSelectedRepaymentType.value = selectedRepaymentType
    }

    /** 当前选中的分期期数 */
    private val _currentSelectedInstallmentPeriods = MutableLiveData<Int>()
    val currentSelectedInstallmentPeriods: LiveData<Int> = _currentSelectedInstallmentPeriods
    fun setCurrentSelectedInstallmentPeriods(period: Int) {
        // Also uses setValue, so it is main-thread only, and each call notifies observers even if
        // the period is unchanged.
        _currentSelectedInstallmentPeriods.value = period
    }

    var isMinPayHasModify = false
        set(value) {
            /** 只变成true，不可变成false */
            if (field) return
            field = value
        }

    /** 用户输入的代付金额 */
    private val _userInputMinRepayAmount = MutableLiveData<String>()
    val userInputMinRepayAmount: LiveData<String> = _userInputMinRepayAmount
    fun setUserInputMinRepayAmount(amount: String?) {
        // A null amount is stored as an empty string, so observers never get null through this
        // setter.
        _userInputMinRepayAmount.value = amount ?: ""
    }

    // 是否允许代付
    var hasRepayMinRepay = false
    // 是否允许分期
    var hasInstallmentRepay = false
    // Whether the installment option is shown as the hawk module view (else the native view).
    @JvmField var installmentHawkEnable = false
    // 是否允许立即还款
    var hasRepayNowRepay = false

    var keyboardShouldShowing = false

    /** 初始化口令出现 */
    var isInstallmentHawkEnable = false

    /** 口令弹窗，初始化折叠 */
    var isInstallmentHawkFoldPeriod = true

    /**
     * True only when exactly one repayment type was counted, so a count of zero or two gives
     * false.
     */
    val isSingleRepayType: Boolean get() = repayTypeCount == 1

    /** 当前支持时间 */
    var year: Int = 0
    var month: Int = 0

    /** 收到优惠券 */
    val isShowReceivedCouponInTop: Boolean
        get() {
            val receiveCouponTips = preTrialResult?.repayCouponTipDTO?.topResourceDesc
            // Needs non-empty top coupon text and both pay-now and minimum-pay allowed. A null
            // preTrialResult makes the text null and the result false.
            return !receiveCouponTips.isNullOrEmpty() && hasRepayNowRepay && hasRepayMinRepay
        }

    fun exposurePageSource(): String {
        // Kotlin templates print null as "null", so pageSource "a" with repayType null gives
        // "a_null".
        return "${pageSource}_${repayType}"
    }
}
