package com.torveria.duapp.modules.pay.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import kotlinx.parcelize.Parcelize

/**
 * @Description 新增银行卡-实名认证信息
 */
@Parcelize
data class AddBankCardCertifyInfoModel(
    /**
     * 实名认证的姓名
     */
    val certName: String? = null,
    /**
     * 实名认证的身份证号
     */
    val certNo: String? = null,
    /**
     * 协议-按钮展示的内容
     */
    val agreementButtonContent: String? = null,
    /**
     * 新增银行卡，实名认证需要同意的协议
     */
    val agreementList: MutableList<AgreementModel>? = null
) : Parcelable
