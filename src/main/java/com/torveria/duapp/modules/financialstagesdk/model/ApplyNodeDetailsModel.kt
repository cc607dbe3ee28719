/*
 * Carries the data for one apply-node step and decides which form sections are needed by checking
 * whether showFields contains the matching AddInfoType keys. A null showFields makes every check
 * false. The dictionary properties read the matching lists from dictionaryList.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.libs.du_finance_widgets.model.LooperTextItemModel

/**
 * When absent, agreementCheckbox and displayTopBanner default to true; every other field defaults
 * to null.
 */
data class ApplyNodeDetailsModel(
    val status: String? = null,
    val processNode: Int? = null,
    val productName: String? = null,
    val userBasicInfo: UserBasicInfo? = null,           //用户基本信息
    val directContract: ContractInfo? = null,      //直接联系人
    val inDirectContract: ContractInfo? = null,    //间接联系人
    val userAdditionalInfo: UserAdditionalInfo? = null,   //用户附属信息
    val marketItems: List<LooperTextItemModel>? = null,  //市场信息
    val dictionaryList: DictionaryListModel? = null,    //字典表
    val showFields: List<String>? = null,               //展示字段
    val agreementCheckbox: Boolean? = true,             //是否需要展示勾选框和勾选文本域
    val displayTopBanner: Boolean? = true,                       //是否显示天花板图
    val prefixAgreement: String? = null,                //协议前缀内容
    val agreementTitle: String? = null,                 //协议标题
    val buttonText: String? = null,                     //按钮文案
    val openLoanSyncUrl: String? = null,
    val canOpenLoanSync: Boolean? = null,
    val buttonList: List<AdditionalButton>? = null,
    val passwordFreePaymentInfo : PasswordFreePaymentInfoModel? = null //小额免密相关信息
) {

    fun needCareerInfo(): Boolean = showFields?.contains(AddInfoType.CAREER.key) ?: false

    /**
     * Elvis binds tighter than ||, so each contains check falls back to false on its own;
     * showFields holding only the indirect contact key gives true.
     */
    fun needContacts(): Boolean = showFields?.contains(AddInfoType.DIRECT_CONTACT.key) ?: false
            || showFields?.contains(AddInfoType.IN_DIRECT_CONTACT.key) ?: false

    fun needDirectContract(): Boolean = showFields?.contains(AddInfoType.DIRECT_CONTACT.key) ?: false

    fun needEducationInfo(): Boolean = showFields?.contains(AddInfoType.EDUCATION.key) ?: false

    fun needInDirectContract(): Boolean = showFields?.contains(AddInfoType.IN_DIRECT_CONTACT.key) ?: false

    fun needMonthlyIncomeInfo(): Boolean = showFields?.contains(AddInfoType.MONTHLY_INCOME.key) ?: false

    /**
     * True if any of the education, monthly income or career keys is listed, matching the three
     * single-field checks combined.
     */
    fun needPersonalInfo(): Boolean = showFields?.contains(AddInfoType.EDUCATION.key) ?: false
            || showFields?.contains(AddInfoType.MONTHLY_INCOME.key) ?: false
            || showFields?.contains(AddInfoType.CAREER.key) ?: false

    /**
     * Only the indirect key listed gives true; both contact keys listed gives false.
     */
    fun onlyNeedIndirectContact() = needInDirectContract() && !needDirectContract()

    /**
     * A blank but non-empty title such as " " still shows the view.
     */
    fun showAgreementView() = !(agreementTitle.isNullOrEmpty())

    /**
     * Each dictionary getter returns null when dictionaryList is null.
     */
    val directContactDictionary: List<Dictionary>?
        get() = dictionaryList?.directionDictionaryList

    val inDirectContactDictionary: List<Dictionary>?
        get() = dictionaryList?.indirectionDictionaryList

    val educationDictionary: List<Dictionary>?
        get() = dictionaryList?.educationDictionaryList

    val monthlyIncomeDictionary: List<Dictionary>?
        get() = dictionaryList?.monthlyIncomeList

    val careerDictionary: List<Dictionary>?
        get() = dictionaryList?.careerList

    /**
     * Counts only entries whose type equals the TYPE_BUTTON key; a null buttonList gives 0.
     */
    val buttonTypeSize: Int
        get() = buttonList?.filter { it.type == AdditionalButtonType.TYPE_BUTTON.key }?.size ?: 0
}
