/*
 * Shows a static placeholder screen. After the binding is inflated, initData puts a fixed message
 * into the placeholder and shows the empty view, and initView does nothing. The onCreate, onStart
 * and onResume calls go through WithDrawSystemUpdateActivity_boostWeave, which reaches back into
 * the private super methods via the companion bridges.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.resource.ResourceStrings
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityWithdrawSystemUpdateBinding

class WithDrawSystemUpdateActivity : BaseCoreActivity() {

    lateinit var binding: ActivityWithdrawSystemUpdateBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The attachToParent argument is ignored, and false is always passed, so the inflated view
        // is not attached here.
        binding =
            ActivityWithdrawSystemUpdateBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        // The message is set before showEmptyView, so the placeholder already has its text when it
        // appears.
        binding.mainPlaceholder.setEmptyContent(emptyMessage)
        showEmptyView()
    }

    // 生命周期交给 boostWeave 统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        WithDrawSystemUpdateActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        WithDrawSystemUpdateActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        WithDrawSystemUpdateActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        /**
         * Resolved once, when the companion is first initialized, and shared by every instance of
         * the screen.
         */
        @JvmField
        val emptyMessage: String = ResourceStrings.getString(2131755444)

        /**
         * These bridges exist because the weave object cannot call the private superX methods
         * directly, while the companion can.
         */
        @JvmStatic
        fun callSuperOnCreate(activity: WithDrawSystemUpdateActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: WithDrawSystemUpdateActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: WithDrawSystemUpdateActivity) {
            activity.superOnResume()
        }
    }

}
