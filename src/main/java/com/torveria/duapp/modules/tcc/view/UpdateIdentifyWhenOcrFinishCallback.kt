/*
 * An action for updateItemByClass that runs after the SDK's OCR returns a CertInfo. It copies the
 * card keys and image URLs held on TccAggregateIdentityView into both the view model and the
 * identity model, and fills the validity dates from the certificate. It only reads the view's
 * fields, so they must already hold the current values.
 */
package com.torveria.duapp.modules.tcc.view

import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel

internal class UpdateIdentifyWhenOcrFinishCallback(
    private val identityView: TccAggregateIdentityView,
    private val certInfo: CertInfo
): (AggregateIdentityModel, Int) -> Unit {

    override fun invoke(identityModel: AggregateIdentityModel, index: Int) {
        //这里certInfo是SDK中OCR回调中返回的证件信息
        identityView.viewModel.updateCorporatePositive(identityView.corporateIdcardPositive)
        identityView.viewModel.updateCorporateObverse(identityView.corporateIdcardObverse)
        //SDK中OCR回调中返回的证件信息
        identityView.viewModel.periodBeginLivaData.value = identityView.reformatDate(certInfo.startEffectiveDate ?: "")
        identityView.viewModel.periodEndLivaData.value =
            OcrResultModel(
                idcardPeriodPermanent = certInfo.idcardPeriodPermanent == true,
                effectiveTime = if (certInfo.idcardPeriodPermanent == true) certInfo.endEffectiveDate ?: "" else identityView.reformatDate(
                    certInfo.endEffectiveDate ?: ""))
        identityModel.corporateIdCardPositiveUrl = identityView.corporateIdCardPositiveUrl
        identityModel.corporateIdCardObverseUrl = identityView.corporateIdCardObverseUrl
        identityModel.corporateIdcardPositive = identityView.corporateIdcardPositive
        identityModel.corporateIdcardObverse = identityView.corporateIdcardObverse
    }
}
