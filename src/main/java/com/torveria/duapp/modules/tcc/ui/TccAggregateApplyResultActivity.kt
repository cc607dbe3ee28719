/*
 * Displays the outcome of an aggregate application: the title and subtitle come from the routed
 * AggregateResult, a status image is picked from its status, and the back button closes the
 * screen. onCreate, onStart and onResume hand off to TccAggregateApplyResultBoostWeave, which
 * reaches the superclass through the companion's callSuper helpers and times each call.
 * createViewBinding has to run before initView, because initView reads the lateinit binding.
 */
package com.torveria.duapp.modules.tcc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.model.pay.TccAggregateStatus
import com.torveria.duapp.modules.du_mall_common.model.tcc.AggregateResult
import com.torveria.duapp.modules.tcc.databinding.ActivityTccAggregateApplyResultBinding
import kotlin.jvm.JvmField

@Route(path = "/tcc/TccAggregateApplyResultActivity")
class TccAggregateApplyResultActivity : BaseLeftBackActivity() {

    /**
     * Nothing is loaded here; the screen is built entirely from result in initView.
     */
    override fun initData() {
    }

    /**
     * Filled from the "result" parcelable extra by the ARouter injector class; it stays null when
     * the extra is absent, which leaves both texts empty and shows the last status image.
     */
    @Autowired(name = "result")
    @JvmField
    var result: AggregateResult? = null

    /**
     * Assigned only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTccAggregateApplyResultBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvTitle.text = result?.desc ?: ""
        binding.tvSubTitle.text = result?.tips ?: ""
        // 按申请状态选择状态图标
        val img = if (result?.status == TccAggregateStatus.PROCESS.status) {
            2131558549
        } else if (result?.status == TccAggregateStatus.FAIL.status) {
            2131558548
        } else {
            // Reached for a null result and for every status other than PROCESS and FAIL.
            2131558551
        }
        binding.imgStatus.setImageResource(img)
        binding.tvBack.setDefaultClickListener {
            // ActivityAop.onPreFinish receives this activity, the click lambda's class name and
            // "invoke" before finish() runs.
            ActivityAop.onPreFinish(
                this@TccAggregateApplyResultActivity,
                "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyResultActivity\$initView\$1",
                "invoke"
            )
            finish()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding? {
        // attachToRoot is ignored and false is always passed; the binding is stored so initView
        // can use it.
        binding = ActivityTccAggregateApplyResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TccAggregateApplyResultBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        TccAggregateApplyResultBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TccAggregateApplyResultBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers let the companion functions reach the superclass lifecycle methods,
     * which cannot be called as super from outside the class.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    // 供 BoostWeave 调用父类生命周期方法
    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: TccAggregateApplyResultActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: TccAggregateApplyResultActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: TccAggregateApplyResultActivity) {
            activity.superOnResume()
        }
    }
}
