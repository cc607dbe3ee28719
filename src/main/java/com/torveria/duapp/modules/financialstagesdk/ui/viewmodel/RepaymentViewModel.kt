/*
 * Keeps the repayment screen's state: the pre-trial result, plain selection fields and period
 * values. It also holds LiveData for the selected term, the repayment type, loading, refresh and
 * whether the installment plan panel shows. The screen writes through the setters and observes the
 * LiveData. The isSelected getters read the current repayment type value directly rather than
 * observing it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity

class RepaymentViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Stays null until the screen sets it, and while null isUseCashierRepay returns false.
     */
    var preTrialResult: PreTrialResult? = null

    var isOnlyInstallment: Boolean = false

    /**
     * Starts at position 0, the first item, until the screen changes it.
     */
    var mSelectedPos: Int = 0

    var fundChannelCode: String? = null

    /** 支持时间 */
    var month: Int = 0
    var year: Int = 0

    /** 当前选中的分期期数 */
    private val _currentSelectedTerm = MutableLiveData<Int>()
    val currentSelectedTerm: LiveData<Int> = _currentSelectedTerm
    fun setCurrentSelectedTerm(selectedTerm: Int) {
        // Uses setValue, so calls must come from the main thread, and observers are notified at
        // once.
        _currentSelectedTerm.value = selectedTerm
    }

    /** 当前选中的还款方式 */
    private val _currentSelectedRepaymentType = MutableLiveData<RepaymentActivity.SelectedRepaymentType>()
    val currentSelectedRepaymentType: LiveData<RepaymentActivity.SelectedRepaymentType> = _currentSelectedRepaymentType
    fun setCurrentSelectedRepaymentType(selectedRepaymentType: RepaymentActivity.SelectedRepaymentType) {
        // Before the first call the value is null, so isSelectedInstallment and isSelectedRepay
        // both read false.
        _currentSelectedRepaymentType.value = selectedRepaymentType
    }

    /** 当前选中是分期还款 */
    val isSelectedInstallment: Boolean
        get() = currentSelectedRepaymentType.value == RepaymentActivity.SelectedRepaymentType.INSTALLMENT

    /** 当前选中 是否是立即还款 */
    val isSelectedRepay: Boolean
        get() = currentSelectedRepaymentType.value == RepaymentActivity.SelectedRepaymentType.REPAY

    /** 当前 是否是收银台还款*/
    val isUseCashierRepay: Boolean get() = preTrialResult != null && preTrialResult?.useCashier == true

    /** 是否需要显示 loading */
    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading
    fun setShowLoading(showLoading: Boolean) {
        // Observers see each value in call order, since setValue delivers synchronously on the
        // main thread.
        _showLoading.value = showLoading
    }

    /** 是否需要刷新 */
    private val _refreshRepayment = MutableLiveData<Boolean>()
    val refreshRepayment: LiveData<Boolean> = _refreshRepayment
    fun setRefreshRepayment(refreshRepayment: Boolean) {
        // Every call re-emits, even with an unchanged value, because MutableLiveData notifies on
        // each setValue.
        _refreshRepayment.value = refreshRepayment
    }

    /** 是否展示分期还款面板 */
    private val _showInstallmentPlanView = MutableLiveData<Boolean>()
    val showInstallmentPlanView: LiveData<Boolean> = _showInstallmentPlanView
    fun setShowInstallmentPlanView(showOrNot: Boolean) {
        // Passing true asks the observing screen to show the installment plan panel, and false
        // asks it to hide the panel.
        _showInstallmentPlanView.value = showOrNot
    }
}
