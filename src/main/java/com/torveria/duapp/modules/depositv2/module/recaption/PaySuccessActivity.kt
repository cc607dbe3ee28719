/*
 * Shows the deposit payment-success screen and picks where each exit leads. Back and the continue
 * button return to the consignment list, on tab 1 when type is 10 and on tab 5 otherwise. The
 * detail button opens a recaption or retrieve detail page keyed by fsNo, or only closes the screen
 * when type is 11. Each exit calls ActivityAop.onPreFinish and then finish(). onCreate, onStart
 * and onResume go through PaySuccessActivity_boostWeave, which times the real super calls reached
 * through the companion's callOn functions.
 */
package com.torveria.duapp.modules.depositv2.module.recaption

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.deposit.databinding.ActivityPaySuccessBinding

import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

@Route(path = "/deposit/PaySuccessV2")
class PaySuccessActivity : BaseLeftBackActivity() {

    /**
     * Stays -1 when the intent carries no "type" extra; -1 and any value other than 10 or 11 take
     * the else paths below.
     */
    @Autowired
    @JvmField
    var type = -1
    @Autowired
    @JvmField
    var fsNo : String? = null

    /**
     * Assigned in createViewBinding; initData reads it, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPaySuccessBinding

    /**
     * For example, type 10 lands on tab 1 and type -1 on tab 5; CLEAR_TOP with SINGLE_TOP reuses a
     * list activity already in the task instead of stacking a new one.
     */
    override fun onBackPressed() {
        if (type == 10) {
            ARouter.getInstance().build("/deposit/myConsignmentList").withInt("tab", 1)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        } else {
            ARouter.getInstance().build("/deposit/myConsignmentList").withInt("tab", 5)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        }
        // Passes this class name and method name just before finish(), the same step every exit in
        // this class takes.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity",
            "onBackPressed"
        )
        finish()
    }
    /**
     * Every branch of both click handlers ends in finish(), so this screen never stays beneath the
     * page it opens.
     */
    override fun initData() {
        binding.showDepositDetail.setDefaultClickListener {
            when (type) {
                10 -> {
                    // A null fsNo skips the navigation, but the screen still finishes.
                    fsNo?.let { retrieveNo ->
                        ARouter.getInstance().build("/deposit/DepositRecaptionDetailPage")
                            .withString("bizNo", retrieveNo)
                            .withBoolean("backToDepositManage", true)
                            .navigation(this);
                    }
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity\$initData\$1",
                        "invoke"
                    )
                    finish()
                }

                // Type 11 opens nothing and only closes this screen.
                11 -> {
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity\$initData\$1",
                        "invoke"
                    )
                    finish()
                }

                else -> {
                    // Any other type, including the default -1, opens the retrieve detail page
                    // with fsNo under the retrieveNo key.
                    fsNo?.let { retrieveNo ->
                        ARouter.getInstance().build("/deposit/MfsRetrieveDetailPage")
                            .withString("retrieveNo", retrieveNo)
                            .navigation(this);
                    }
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity\$initData\$1",
                        "invoke"
                    )
                    finish()
                }
            }
        }

        binding.continueRetrieve.setDefaultClickListener {
            // Posted for every type, before navigation, so that subscribers can reload their data.
            EventBus.getDefault().post(RefreshDataEvent());
            if (type == 10) {
                ARouter.getInstance().build("/deposit/myConsignmentList").withInt("tab", 1)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            } else {
                ARouter.getInstance().build("/deposit/myConsignmentList").withInt("tab", 5)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            }
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity\$initData\$2",
                "invoke"
            )
            finish()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored and false is passed, so the root is returned unattached; binding
        // is set before the return.
        ActivityPaySuccessBinding.inflate(inflater, parent, false).also { binding = it }
        return binding
    }

    /**
     * Does not call super directly; the weave helper reaches super.onCreate through callOnCreate
     * and takes time stamps around it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        PaySuccessActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        PaySuccessActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        PaySuccessActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges let the companion run the real super lifecycle methods for the weave
     * helper.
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

    /**
     * Static entry points that the weave helper calls to run each real super lifecycle method.
     */
    companion object {
        @JvmStatic
        fun callOnCreate(activity: PaySuccessActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callOnStart(activity: PaySuccessActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callOnResume(activity: PaySuccessActivity) {
            activity.superOnResume()
        }
    }
}
