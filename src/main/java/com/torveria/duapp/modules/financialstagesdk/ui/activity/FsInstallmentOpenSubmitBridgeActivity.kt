/*
 * Transparent pass-through screen: once initData runs, it logs submitData and extraInfo, posts
 * them in a FsInstallmentOpenHawkSubmitBridgeEvent through the default EventDispatcher, notifies
 * ActivityAop and finishes itself. The two fields are meant to be filled from intent extras by the
 * ARouter Autowired injector, and either may be null; the event carries them as they are.
 * onCreate, onStart and onResume route through FsInstallmentOpenSubmitBridgeActivityBoostWeave,
 * which calls back into the companion to run the superclass lifecycle method.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsInstallmentTransparentBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsInstallmentOpenHawkSubmitBridgeEvent
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import events.EventDispatcher as EventCenter
import kotlin.jvm.JvmField

/**
 * 透明中转页：将提交结果通过事件转发后关闭页面
 */
@Route(path = "/financial_stage/ComponentSubmit")
public class FsInstallmentOpenSubmitBridgeActivity : BaseCoreActivity() {
    /**
     * JvmField exposes a plain public field, so the injector can assign it directly.
     */
    @JvmField
    @Autowired(name = "submitData")
    public var submitData: String? = null

    @JvmField
    @Autowired(name = "extraInfo")
    public var extraInfo: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131492967, container, false)
            ?: throw NullPointerException("rootView")
        // The binding is returned but not kept, since the screen shows nothing.
        return ActivityFsInstallmentTransparentBinding.bind(view)
    }

    /**
     * Left empty; all work happens in initData.
     */
    public override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        FsLog.i(className + " " + "Hawk提交后打开路由 submitData = " + submitData + ", extraInfo = " + extraInfo)
        // The event is posted before finish(), so subscribers receive the data while this screen
        // still exists.
        EventCenter.getDefault()
            .post(FsInstallmentOpenHawkSubmitBridgeEvent(submitData, extraInfo))
        // Reports the impending finish to ActivityAop with this class's name, just before finish()
        // is called.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenSubmitBridgeActivity",
            "initView"
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave object calls onCreateBoostWeave, which reaches super.onCreate through
        // superOnCreate.
        FsInstallmentOpenSubmitBridgeActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        FsInstallmentOpenSubmitBridgeActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsInstallmentOpenSubmitBridgeActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private wrappers let the companion functions invoke the superclass lifecycle methods
     * from outside the overrides.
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

    companion object {
        // 织入代码回调，执行父类对应的生命周期方法
        @JvmStatic
        fun onCreateBoostWeave(activity: FsInstallmentOpenSubmitBridgeActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun onStartBoostWeave(activity: FsInstallmentOpenSubmitBridgeActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun onResumeBoostWeave(activity: FsInstallmentOpenSubmitBridgeActivity) {
            activity.superOnResume()
        }
    }
}
