/*
 * Holds the loan-repay cashier state as LiveData and turns each cashier model into the rows of the
 * pay-method list. When cashierModel emits, listDataLiveData picks a pay method: the one already
 * chosen, else the model's default, else the first supported method. It moves off bank-card
 * payment when there are no cards, then builds a row for each Alipay or bank-card method. Building
 * the rows also writes selectedPayMethod and selectedBankCard, so they follow the visible
 * selection. The card dialog's pick comes in through requestUseCustomBankCard. The load status,
 * enabled flag, apply model and h5Model are only held here for callers to set and read.
 */
package com.torveria.duapp.modules.pay.repay

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.AbsViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.repay.model.FLAliPayModel
import com.torveria.duapp.modules.pay.repay.model.FLBankCardPayModel
import com.torveria.duapp.modules.pay.repay.model.FLBasePayModel
import com.torveria.duapp.modules.pay.repay.model.FLListDataModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayApplyModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayBankCardModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayCashierModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayH5Model

class FinanceLoanRepayViewModel(application: Application) : AbsViewModel(application) {

    var h5Model: FinanceLoanRepayH5Model? = null
    private val cashierModelLiveData = MutableLiveData<FinanceLoanRepayCashierModel>()

    /**
     *结算台模型
     */
    val cashierModel: MutableLiveData<FinanceLoanRepayCashierModel>
        get() = cashierModelLiveData
    /**
     * Example: no pay method chosen yet, no default, methods [bank card, Alipay] and no cards; the
     * first method is bank card, so the fallback picks Alipay. This gives an unselected bank row
     * with a null card, a selected Alipay row, and selectedPayMethod set to Alipay.
     */
    val listDataLiveData = cashierModelLiveData.map1 {
        val list = arrayListOf<FLBasePayModel>()
        // A non-empty earlier choice wins even when the new model no longer supports it; then no
        // row is selected, defaultPayMethod stays null and selectedPayMethod keeps its old value.
        val selectedPayMethodName = run {
            val select = selectedPayMethod.value?.methodCode
            if (!select.isNullOrEmpty()) {
                return@run selectedPayMethod.value?.methodCode
            }
            var _selectedPayMethodName: String? = it?.defaultPayMethod ?: ""
            if (_selectedPayMethodName.isNullOrEmpty()) {
                _selectedPayMethodName = it?.supportPayMethods?.firstOrNull()?.methodCode ?: ""
            }
            _selectedPayMethodName
        }
        //如果默认选中银行卡支付但没有银行卡，改选列表中第一个非银行卡的支付方式。
        val selectedPayMethodName2 =
            if (selectedPayMethodName == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode && it?.cardList.isNullOrEmpty()) {
                // When every supported method is bank card, this yields "" and no row is selected.
                it?.supportPayMethods?.firstOrNull { item ->
                    item.methodCode != PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
                }?.methodCode ?: ""
            } else {
                selectedPayMethodName
            }
        var defaultPayMethod: PayMethod? = null
        it?.supportPayMethods?.forEach { method ->
            val isSelected = selectedPayMethodName2 == method.methodCode
            if (method.methodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode) {
                list.add(FLAliPayModel(method, isSelected))
            } else if (method.methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode) {
                // A card picked earlier is kept while the list still holds it; otherwise the first card is shown.
                val keptCardId = selectedBankCard.value?.cardId
                val currCard = it.cardList?.firstOrNull { card -> keptCardId != null && card.cardId == keptCardId }
                    ?: it.cardList?.getOrNull(0)
                list.add(FLBankCardPayModel(method, isSelected, currCard))
                if (currCard != null) {
                    // When the list has no cards, the previously selected card is left in place
                    // rather than cleared.
                    selectedBankCard.value = currCard
                }
            }
            // A method other than Alipay or bank card gets no row but can still become the
            // selected pay method here.
            if (isSelected) {
                defaultPayMethod = method
            }
        }
        // This is set whenever the selected row differs from the current pay method, so the pay
        // method follows the list.
        if (defaultPayMethod != null && selectedPayMethod.value?.methodCode != defaultPayMethod?.methodCode) {
            selectedPayMethod.value = defaultPayMethod
        }
        FLListDataModel(list)
    }

    /**
     * Public and the same object as cashierLoadStatus; the same holds for
     * selectedPayMethodLiveData and selectedPayMethod.
     */
    val cashierLoadStatusLiveData = MutableLiveData<CashierLoadStatus<FinanceLoanRepayCashierModel>>()
    /**
     *结算台请求状态
     */
    val cashierLoadStatus: MutableLiveData<CashierLoadStatus<FinanceLoanRepayCashierModel>>
        get() = cashierLoadStatusLiveData
    /**
     * Set from outside this class; nothing here reads or writes it.
     */
    private val enabledLiveData = MutableLiveData<Boolean>()
    /**
     *结算台置灰状态
     */
    val enabled: MutableLiveData<Boolean>
        get() = enabledLiveData

    val selectedPayMethodLiveData = MutableLiveData<PayMethod>()

    /**
     * 支付方式模型
     */
    val selectedPayMethod: MutableLiveData<PayMethod>
        get() = selectedPayMethodLiveData

    private val selectedBankCardLiveData = MutableLiveData<FinanceLoanRepayBankCardModel>()

    /**
     *选中的银行卡
     */
    val selectedBankCard: MutableLiveData<FinanceLoanRepayBankCardModel>
        get() = selectedBankCardLiveData

    /** The user picked [card] in the card list: the repay goes on with it. */
    fun requestUseCustomBankCard(card: FinanceLoanRepayBankCardModel) {
        // This does not rebuild the list by itself; on the next cashierModel emission this card is
        // kept if the new card list still contains its id.
        selectedBankCard.value = card
    }

    private val applyModelLiveData = MutableLiveData<FinanceLoanRepayApplyModel>()

    /**
     *拉起收银台返回的模型
     */
    val applyModel: MutableLiveData<FinanceLoanRepayApplyModel>
        get() = applyModelLiveData
}
