/*
 * Sorts cashier pay-method models into the folded or normal list held by a CcPayListState. Each
 * model is stamped with its index in that list. The object also reads an AB switch for the
 * WeChat-uninstalled tip. Positions follow insertion order, so the order of addPayMethod calls
 * decides them.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBasePayModel

/**
 * 收银台支付方式列表构建
 */
object CcPayMethodHelper {

    /**
     * 根据支付方式数据将支付方式填充到对应的列表中
     */
    fun addPayMethod(
        payMethod: PayMethod,
        model: CcBasePayModel,
        state: CcPayListState
    ) {
        val viewModel = state.viewModel
        val payMethodCode = payMethod.methodCode
        val notUseDefault = payMethodCode != viewModel.cashierData.value?.defaultPayMethod
        val notUseSelected = payMethod.methodCode != viewModel.currentPayMethodData.value?.currentPayMethod?.methodCode
        val needFold = payMethod.isNeedFold()
        val fold = state.foldList
        val normal = state.normalList

        // Folding needs both isNeedFold and a false foldDisabled. An unavailable method then
        // always folds. An available one folds only if it is neither the cashier default nor the
        // current selection, so a selected or default method stays in the normal list.
        if (needFold && !payMethod.isAvaible() && !viewModel.foldDisabled) {
            // 折叠方式:不可用的支付方式
            model.position = fold.size
            fold.add(model)
        } else if (payMethod.isNeedFold() && !viewModel.foldDisabled && notUseSelected && notUseDefault) {
            // 折叠方式:非默认且非当前选中的支付方式
            model.position = fold.size
            fold.add(model)
        } else {
            model.position = normal.size
            normal.add(model)
        }
    }

    /**
     * AB 实验：未安装微信时是否不展示微信支付
     */
    fun shouldShowWxUninstallerTip(viewModel: CcViewModel): Boolean {
        // The result is true only while the tip has not been shown and the experiment value is
        // exactly "1"; a missing value falls back to "0" and gives false.
        return !viewModel.wxTipShown && AbTestManager.getStringValue(
            "565_cashier_wx_pay_uninstaller_not_show", "0"
        ) == "1"
    }
}
