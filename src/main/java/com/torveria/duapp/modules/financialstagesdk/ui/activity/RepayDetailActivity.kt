package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.SceneRepayStatus
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepayDetailBinding
import com.torveria.duapp.modules.financialstagesdk.model.RepayInfo

/**
 * 还款详情：one repayment record (the "repayInfo" extra from the record list), whose result is
 * queried in the detail scene and rendered by RepayPollCallback.
 */
class RepayDetailActivity : BaseCoreActivity() {
    lateinit var binding: ActivityFsRepayDetailBinding
    var repayInfo: RepayInfo? = null

    companion object {
        const val ZERO = 0
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityFsRepayDetailBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        repayInfo = intent.getParcelableExtra("repayInfo")
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener(RepayDetailBackClickListener(this))
        fetchRepayResult()
    }

    override fun onRetry() {
        fetchRepayResult()
    }

    fun fetchRepayResult() {
        FinancialStageFacade.pollRepay(
            repayInfo?.repayApplyNo.orEmpty(),
            SceneRepayStatus.SCENE_REPAY_DETAIL.queryScene,
            RepayPollCallback(this)
        )
    }
}
