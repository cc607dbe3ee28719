/*
 * Turns an AggregateModel's server-sent field list into the rows of a bank account opening form,
 * and decides whether that form may be submitted. buildItems walks the fields in their given
 * order, adding a display model for each visible field and copying each non-empty value onto the
 * AggregateModel's own properties. isSubmittable walks the same fields and calls the model's check
 * methods for every key that is neither HIDDEN nor READONLY. The model is the shared state between
 * the two: buildItems writes values onto it, and the checks are then called on that same model.
 * getTitle picks the page title from the model or falls back to a string resource.
 */
package tcc.aggregate

import app.log2.AppLogger
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.model.AggregateAccountOpeningModel
import com.torveria.duapp.modules.tcc.model.AggregateAdditionalModel
import com.torveria.duapp.modules.tcc.model.AggregateBankAccountModel
import com.torveria.duapp.modules.tcc.model.AggregateBankModel
import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel
import com.torveria.duapp.modules.tcc.model.AggregateGreenBgTipModel
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel
import com.torveria.duapp.modules.tcc.model.AggregateLocationModel
import com.torveria.duapp.modules.tcc.model.AggregateMobileModel
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregatePeriodBeginModel
import com.torveria.duapp.modules.tcc.model.AggregatePeriodEndModel
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel
import com.torveria.duapp.modules.tcc.model.CheckWithListModel

/**
 * Passes the dispatcher straight to AggregateStrategy and keeps no state of its own, so every
 * result depends only on the model handed to each call.
 */
class AggregateAccountFormAdapter(dispatcher: ApplyTypeDispatcher) :
    AggregateStrategy(dispatcher) {

    /**
     * Returns false for a null model or a null or empty field list; otherwise the first failing
     * check decides, and true is returned only when no visible, editable field fails.
     */
    override fun isSubmittable(model: AggregateModel?): Boolean {
        if (null == model) {
            return false
        }
        if (model.fields.isNullOrEmpty()) {
            return false
        }
        model?.fields?.forEach {
            // return@forEach skips only this field, like continue, so a READONLY mobile or bank
            // account is never checked, whatever its value.
            if (it.visibility == "HIDDEN" || it.visibility == "READONLY") return@forEach
            val check = when (it.key) {
                "idcardPeriodEnd", "idcardPeriodPermanent", "idcardPeriodBegin" -> {
                    // The three period keys share one check, so with all three visible periodCheck
                    // runs up to three times on the same model.
                    model.periodCheck()
                }

                "bankCode" -> {
                    model.bankCodeCheck()
                }

                "mobile" -> {
                    model.mobileCheck()
                }

                "bankAccount" -> {
                    model.bankAccountCheck()
                }

                "idCardFront", "idCardObverse" -> {
                    model.corporateCheck()
                }

                "bankCityCode", "bankProvinceCode" -> {
                    model.bankLocationCheck()
                }

                "bankBranchCode" -> {
                    // bankBranchCode and bankBranchName both call branchCheck(true), so the same
                    // check can run twice when both are visible.
                    model.branchCheck(true)
                }

                "bankBranchName" -> {
                    model.branchCheck(true)
                }

                else -> {
                    true
                }
            }
            if (!check) {
                AppLogger.info("校验不通过：${it.key};${it}")
                // Because forEach is inline, this return leaves isSubmittable itself and not just
                // the lambda, stopping at the first failed key after logging it.
                return false
            }
        }
        return true
    }

    override fun buildItems(model: AggregateModel?): MutableList<Any> {
        // A null model yields an empty list, without even the tip and title rows that every
        // non-null model gets.
        if (model == null) return mutableListOf()
        val itemList: MutableList<Any> = mutableListOf()
        // A null or empty upgradeTips falls back to the guide text resource, so the green tip row
        // is always present for a non-null model.
        val detail = model.upgradeTips?.takeIf { it.isNotEmpty() } ?: getStringRes(R.string.tcc_bank_apply_guide_text)
        val greenTip =
            AggregateGreenBgTipModel(tip = detail)
        itemList.add(greenTip)
        var title = AggregateTitleModel(getStringRes(R.string.tcc_bank_opening_bank_info), 20, 18, 20)
        itemList.add(title)
        val itemListData = model?.fields ?: emptyList()
        itemListData.forEach { item ->
            val key = item.key ?: return@forEach
            when (key) {
                "signUpType" -> {
                    // signUpType is only overwritten when the field has an intValue; a null keeps
                    // the model's previous value.
                    item?.intValue?.let { model.signUpType = it }
                }

                "qualifications" -> {
                    // The qualifications row also carries the businessAdditionPics pictures, found
                    // by a search over all fields, so their order does not matter; that key adds
                    // no row of its own.
                    val additionalPicField = model?.fields?.firstOrNull { it.key == "businessAdditionPics" }
                    if (item?.visibility != "HIDDEN") {
                        val divider = dividerItem()
                        itemList.add(divider)
                        val additionalMode = AggregateAdditionalModel(item.objectValue, additionalPicField?.objectValue)
                        itemList.add(additionalMode)
                    }
                    // Only a non-empty list is stored; null or empty leaves model.qualifications
                    // unchanged, the same rule most keys below follow.
                    item?.objectValue?.let {
                        if (it.isNotEmpty()) {
                            model.qualifications = item.objectValue
                        }
                    }
                }

                "businessAdditionPics" -> {
                    item?.objectValue?.let {
                        if (it.isNotEmpty()) {
                            model.businessAdditionPics = item.objectValue
                        }
                    }
                }

                "mobile" -> {
                    if (item?.visibility != "HIDDEN") {
                        val title = getStringRes(R.string.tcc_bank_opening_mobile_title)
                        val desc = getStringRes(R.string.tcc_bank_opening_mobile_desc)
                        // Editable only when visibility is exactly "SHOW"; READONLY, any other
                        // value or null give a read-only row, and a null visibility still shows
                        // the row because only "HIDDEN" hides it.
                        val canEdit = item?.visibility?.equals("SHOW") == true
                        itemList.add(
                            AggregateMobileModel(
                                title,
                                item?.stringValue ?: "",
                                canEdit,
                                desc
                            )
                        )
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.mobile = item?.stringValue
                    }
                }

                "bankCode" -> {
                    // The bank row displays the bankName field's text, while this key stores the
                    // code; the name is stored when the bankName key is reached.
                    val bankNameField = model?.fields?.firstOrNull { it.key == "bankName" }
                    if (item?.visibility != "HIDDEN") {
                        val title = getStringRes(R.string.tcc_bank_opening_bank_title)
                        val desc = getStringRes(R.string.tcc_bank_opening_bank_click_desc)
                        val canEdit = item?.visibility?.equals("SHOW") == true
                        val modle =
                            AggregateBankModel(
                                title,
                                bankNameField?.stringValue ?: "",
                                canEdit,
                                desc
                            )
                        itemList.add(modle)
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankCode = item?.stringValue
                    }
                }

                "bankName" -> {
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankName = item?.stringValue
                    }
                }

                //开户名
                "bankAccountName" -> {
                    if (item?.visibility != "HIDDEN") {
                        // This local val shadows the AggregateModel only inside the if block, so
                        // the assignment below still writes to the outer model.
                        val model =
                            AggregateAccountOpeningModel(
                                getStringRes(R.string.tcc_bank_opening_account_title),
                                item?.stringValue ?: "",
                            )
                        itemList.add(model)
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankAccountName = item?.stringValue
                    }
                }

                "bankAccount" -> {
                    if (item?.visibility != "HIDDEN") {
                        val bankNumModel =
                            AggregateBankAccountModel(
                                getStringRes(R.string.tcc_bank_opening_bank_num_title),
                                item?.stringValue ?: "",
                                item?.visibility?.equals("SHOW") == true,
                                getStringRes(R.string.tcc_bank_opening_bank_num_desc)
                            )
                        itemList.add(bankNumModel)
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankAccount = item?.stringValue
                    }
                }

                "bankProvinceCode" -> {
                    //省份
                    val provinceNameField = model?.fields?.firstOrNull { it.key == "bankProvinceName" }
                    // The city and province names are set from their own fields before the
                    // location row reads model.location, and are set even when null, unlike the
                    // guarded copies made under their own keys.
                    val cityNameField = model?.fields?.firstOrNull { it.key == "bankCityName" }
                    model.bankCityName = cityNameField?.stringValue
                    model.bankProvinceName = provinceNameField?.stringValue
                    // A single location row covers both province and city; the bankCityCode key
                    // adds no row.
                    if (item?.visibility != "HIDDEN") {
                        itemList.add(
                            AggregateLocationModel(
                                getStringRes(R.string.tcc_bank_opening_location_title),
                                model?.location,
                                item?.visibility?.equals("SHOW") == true,
                                getStringRes(R.string.tcc_bank_opening_location_desc)
                            )
                        )
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankProvinceCode = item?.stringValue
                    }
                }

                "bankProvinceName" -> {
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankProvinceName = item?.stringValue
                    }
                }

                "bankCityCode" -> {
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankCityCode = item?.stringValue
                    }
                }

                "bankCityName" -> {
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankCityName = item?.stringValue
                    }
                }

                "bankBranchCode" -> {
                    // Despite its name this holds the bankBranchName field, whose text is what the
                    // branch row displays.
                    val bankBranchCodeField = model?.fields?.firstOrNull { it.key == "bankBranchName" }
                    if (item?.visibility != "HIDDEN") {
                        itemList.add(
                            AggregateBranchBankModel(
                                getStringRes(R.string.tcc_bank_opening_branch_bank_title),
                                bankBranchCodeField?.stringValue ?: "",
                                item?.visibility?.equals("SHOW") == true,
                                getStringRes(R.string.tcc_bank_opening_branch_bank_desc),
                                true
                            )
                        )
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankBranchCode = item?.stringValue
                    }
                }

                "bankBranchName" -> {
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.bankBranchName = item?.stringValue
                    }
                }

                "idCardFront" -> {
                    // Only the first picture of each ID card field is used; getOrNull gives null
                    // for an empty or single-picture list instead of throwing.
                    val idCardFront = item?.objectValue?.getOrNull(0)
                    if (item?.visibility != "HIDDEN") {
                        itemList.add(dividerItem())
                        // The identity row pairs front and back, so the back side is looked up
                        // here, and the idCardObverse key adds no row of its own.
                        val idCardBackField = model?.fields?.firstOrNull { it.key == "idCardObverse" }
                        val idCardBack = idCardBackField?.objectValue?.getOrNull(0)
                        val idCardFrontKey = idCardFront?.pictureOssKey
                        val idCardFrontUrl = idCardFront?.pictureUrl
                        val idCardBackKey = idCardBack?.pictureOssKey
                        val idCardBackUrl = idCardBack?.pictureUrl
                        itemList.add(
                            AggregateIdentityModel(
                                idCardFrontUrl,
                                idCardBackUrl,
                                idCardFrontKey,
                                idCardBackKey
                            )
                        )
                    }
                    // Set even when the field is hidden or has no picture, so a missing front
                    // picture clears any earlier key to null.
                    model.corporateIdcardPositive = idCardFront?.pictureOssKey
                }

                "idCardObverse" -> {
                    val idCardBack = item?.objectValue?.getOrNull(0)
                    // Like the front side, this key is set without a non-empty guard and may be
                    // set to null.
                    model.corporateIdcardObverse = idCardBack?.pictureOssKey
                }

                "idcardPeriodBegin" -> {
                    if (item?.visibility != "HIDDEN") {
                        // A divider precedes the period begin row; the end row that follows gets
                        // none, so the two read as one group.
                        itemList.add(dividerItem())
                        val transactionDateConfig: AggregatePeriodBeginModel =
                            AggregatePeriodBeginModel(
                                getStringRes(R.string.tcc_error_idcardPeriodBegin),
                                item?.stringValue ?: "",
                                getStringRes(R.string.tcc_id_code_period_title),
                            )
                        itemList.add(transactionDateConfig)
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.idcardPeriodBegin = item?.stringValue
                    }
                }

                "idcardPeriodEnd" -> {
                    if (item?.visibility != "HIDDEN") {
                        val flowModel = AggregatePeriodEndModel(
                            getStringRes(R.string.tcc_error_idcardPeriodEnd),
                            item?.stringValue ?: "",
                            getStringRes(R.string.tcc_bank_opening_flow_desc)
                        )
                        itemList.add(flowModel)
                    }
                    if (!item?.stringValue.isNullOrEmpty()) {
                        model.idcardPeriodEnd = item?.stringValue
                    }
                }

                "idcardPeriodPermanent" -> {
                    // The permanent flag changes only when booleanValue is present; it adds no
                    // row.
                    item?.booleanValue?.let { model.idcardPeriodPermanent = it }
                }
            }
        }
        // Example: fields mobile(SHOW) and bankAccount(HIDDEN) give tip, title and one editable
        // mobile row, while both values are still copied onto the model.
        return itemList
    }

    override fun getTitle(model: AggregateModel, checkWithListModel: CheckWithListModel): String {
        val pageTitle = model.primaryButtonText
        // An empty primaryButtonText counts as missing, so both null and "" fall back to the
        // tcc_upgrade_open resource.
        val title = if (!pageTitle.isNullOrEmpty()) pageTitle else null
        return title ?: getStringRes(R.string.tcc_upgrade_open)
    }
}
