/*
 * Copies the bizOrderNo, loanApplyNo and fundChannelCode intent extras into the matching fields of
 * RepayMinDetailActivity when ARouter injects it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RepayMinDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if a different target type is passed.
        val repayMinDetailActivity = target as RepayMinDetailActivity
        // With no extras, or with the key absent, the field keeps its current value because that
        // value is also the default passed to getString.
        repayMinDetailActivity.bizOrderNo = if (repayMinDetailActivity.intent.extras == null) repayMinDetailActivity.bizOrderNo else repayMinDetailActivity.intent.extras!!.getString("bizOrderNo", repayMinDetailActivity.bizOrderNo)
        repayMinDetailActivity.loanApplyNo = if (repayMinDetailActivity.intent.extras == null) repayMinDetailActivity.loanApplyNo else repayMinDetailActivity.intent.extras!!.getString("loanApplyNo", repayMinDetailActivity.loanApplyNo)
        repayMinDetailActivity.fundChannelCode = if (repayMinDetailActivity.intent.extras == null) repayMinDetailActivity.fundChannelCode else repayMinDetailActivity.intent.extras!!.getString("fundChannelCode", repayMinDetailActivity.fundChannelCode)
    }
}
