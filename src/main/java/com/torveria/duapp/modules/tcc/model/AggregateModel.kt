/*
 * Holds application form data that Gson fills from JSON and that is passed between Android
 * components as a Parcelable, together with checks that the form can run before submitting. Each
 * check reads only the object's own fields and returns a Boolean. The alternate serialized names
 * let one model read responses that use different keys for the same value. periodError builds on
 * periodCheck and the private date comparison, so it reports a bad ID validity range only once
 * both dates have been filled in.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torveria.duapp.modules.du_mall_common.utils.DateTimeUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AggregateModel(
    var applyType: String? = null,
    var mobile: String? = null,
    var bankAccount: String? = null,
    var bankCode: String? = null,
    var bankName: String? = null,
    var bankBranchName: String? = null,
    var bankBranchCode: String? = null,
    var bankProvinceCode: String? = null,
    var bankCityCode: String? = null,
    var idcardPeriodEnd: String? = null,
    var idcardPeriodBegin: String? = null,
    var idcardPeriodPermanent: Boolean = false,
    @SerializedName(value = "corporateIdcardPositive", alternate = ["idCardPositiveKey"])
    var corporateIdcardPositive: String? = null,//法人身份证照id
    @SerializedName(value = "corporateIdcardObverse", alternate = ["idCardObverseKey"])
    var corporateIdcardObverse: String? = null,//法人身份证反面照id
    var signUpType: Int? = null,//选择类型
    var qualifications: List<ApplyPictureModel>? = null,//资质信息
    var businessAdditionPics: List<ApplyPictureModel>? = null,//业务资料
    var alipayAccount: String? = null,//支付宝帐号
    var protocolDesc: String? = null,//商家协议文本形式
    val protocolUrl: String? = null,//商家协议访问地址
    var realName: String? = null,
    var secondModify: Boolean? = null,
    var bankAccountName: String? = null,
    @SerializedName("urls", alternate = ["url", "protocols"])
    val protocols: List<AggregateProtocolModel>? = null,//协议信息
    @SerializedName(value = "corporateIdcardPositiveUrl", alternate = ["idCardPositive"])
    var corporateIdcardPositiveUrl: String? = null,
    @SerializedName(value = "corporateIdcardObverseUrl", alternate = ["idCardObverse"])
    var corporateIdcardObverseUrl: String? = null,

    var qualifications4Save: List<String>? = null,//保存资质信息
    var businessAdditionPics4Save: List<String>? = null,//保存业务资料
    var bankProvinceName: String? = null,
    var bankCityName: String? = null,
    var isOtherBank: Boolean = false,
    var isModify: Boolean = false,
    //个人协议文本
    val personProtocolDesc: String? = null,
    //个人协议链接
    val personProtocolUrl: String? = null,
    //顶部说明
    val topDesc: String? = null,
    //联营申请提示文案
    val unionApplyTips: String? = null,
    //升级说明
    val upgradeTips: String? = null,
    //已有绑定银行卡
    val bindBankCardInfo: BindBankCardInfo? = null,
    //是否是联营申请
    val unionApplyTag: Boolean = false,
    //灰测字段
    val grayField: List<String>? = null,
    //页面类型
    val pageType: String? = null,
    //页面控件列表
    val fields: List<AggregateFieldItem>? = null,
    //主按钮文案
    val primaryButtonText: String? = null,
    //次要按钮文案
    val secondaryButtonText: String? = null,

    ) : Parcelable {

    // A missing name counts as empty, so a null province with a city name gives just the city
    // name, and both missing give an empty string.
    val location: String
        get() = (bankProvinceName ?: "") + (bankCityName ?: "")

    fun isSecondModify(): Boolean {
        return secondModify == true
    }

    // The branch name is required only when the caller says the branch field is shown; otherwise
    // the check always passes.
    fun branchCheck(branchBankShown: Boolean): Boolean {
        return if (branchBankShown) !bankBranchName.isNullOrEmpty() else true
    }

    fun bankCodeCheck(): Boolean {
        return !bankCode.isNullOrEmpty()
    }

    fun bankLocationCheck(): Boolean {
        return !bankProvinceCode.isNullOrEmpty() && !bankCityCode.isNullOrEmpty()
    }

    fun bankAccountCheck(): Boolean {
        // Whitespace is stripped before counting, so "6222 0212 3456 7890" has 16 characters and
        // passes, while a null account counts as 0 and fails; only the length is tested, so
        // letters count too.
        val codeNumLength = bankAccount?.replace("\\s".toRegex(), "")?.length ?: 0
        return !(codeNumLength < 16 || codeNumLength > 19)
    }

    fun mobileCheck(): Boolean {
        return !mobile.isNullOrEmpty()
    }

    fun corporateCheck(): Boolean {
        return !corporateIdcardPositive.isNullOrEmpty() && !corporateIdcardObverse.isNullOrEmpty()
    }

    // A begin date is always required; the end date is needed only when the ID is not marked
    // permanent.
    fun periodCheck(): Boolean {
        return when {
            idcardPeriodBegin.isNullOrEmpty() -> false
            !idcardPeriodPermanent && idcardPeriodEnd.isNullOrEmpty() -> false
            else -> true
        }
    }

    // Returns true when both dates are present but do not form a valid range, which lets a wrong
    // range be told apart from a missing one.
    fun periodError(): Boolean {
        return periodCheck() && !checkTimeEffective()
    }

    fun alipayCheck(): Boolean {
        return !alipayAccount.isNullOrEmpty()
    }

    // A permanent ID skips date parsing entirely; if either date cannot be parsed the result is
    // false, and the end must be strictly later than the begin, so equal dates fail.
    private fun checkTimeEffective(): Boolean {
        if (idcardPeriodPermanent) {
            return true
        }
        val cBegin = DateTimeUtils.parseCalendar(idcardPeriodBegin ?: "") ?: return false
        val beginTime = cBegin.timeInMillis
        val cEnd = DateTimeUtils.parseCalendar(idcardPeriodEnd ?: "") ?: return false
        return cEnd.timeInMillis > beginTime
    }

}
