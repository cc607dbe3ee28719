/*
 * An action for updateItemByClass that records one finished card upload. It stores the card's
 * ossKey in the view model as the front or back key, and writes the local image path into the
 * matching URL field of the identity model. For the back side only, it also fills the validity
 * start and end live data from the card's OCR data.
 */
package com.torveria.duapp.modules.tcc.view

import com.torveria.duapp.modules.tcc.model.AggregateIdCardModel
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel

//法人证件上传完成后，需要更新到viewModel中
internal class UpdateIdentifyCallback(val idCardModel: AggregateIdCardModel,val identityView: TccAggregateIdentityView):
    (AggregateIdentityModel, Int) -> Unit {
    override fun invoke(identityModel: AggregateIdentityModel, index: Int) {
        //这里idCardModel包含ossKey，更新到viewModel中
        if (idCardModel.isFrontIdCard) {
            // isFrontIdCard decides the side, and any card not marked front is treated as the
            // back.
            identityView.viewModel.updateCorporatePositive(idCardModel.ossKey)
        } else {
            identityView.viewModel.updateCorporateObverse(idCardModel.ossKey)
            //如果是反面，生效起始日期、永久标识，生效结束日期需要显示从OCR拿到的数据
            identityView.viewModel.periodBeginLivaData.value = idCardModel.ocrData?.signDate ?: ""
            identityView.viewModel.periodEndLivaData.value = OcrResultModel(
                idcardPeriodPermanent = idCardModel.ocrData?.idcardPeriodPermanent,
                effectiveTime = idCardModel.ocrData?.effectiveTime?:"")
        }
        if (idCardModel.isFrontIdCard){
            identityModel.corporateIdCardPositiveUrl = idCardModel.imageFilPath
        }else{
            identityModel.corporateIdCardObverseUrl = idCardModel.imageFilPath
        }
    }
}
