/*
 * Shows a fixed success message and a caller-supplied description, with a close button that
 * finishes the page. ARouter fills resultDesc before initView reads it. onCreate, onStart and
 * onResume go through weaver functions that time the base-class call. Those functions reach the
 * base class through private super bridges and companion statics.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.mall_seller.databinding.ActivityAsResultBinding

@Route(path = "/seller/merchantPhotoTaskResultPage")
class MerchantPhotoTaskResultActivity : BaseLeftBackActivity() {
    /**
     * Assigned in createViewBinding, which has to run before initView touches any view.
     */
    lateinit var binding: ActivityAsResultBinding

    @Autowired
    @JvmField
    var resultDesc = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The AOP hook is called before finish() so it sees the page while it is still open.
        setDefaultClickListener(binding.icClose) {
            // Notify the AOP hook before the page closes
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity\$initView\$1",
                "invoke"
            )
            finish()
        }

        // The title is always this fixed success text, whatever resultDesc holds.
        binding.tvResultMsg.text = "提交成功"
        binding.tvVerifyDesc.text = resultDesc
    }

    override fun initData() {

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // attachToParent is ignored, and false is always passed.
        binding = ActivityAsResultBinding.inflate(inflater, root, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls into the weaver rather than super, so creation time is measured around the base
        // onCreate.
        ActivityMethodWeaver_onCreate(savedInstanceState)
    }

    override fun onResume() {
        ActivityMethodWeaver_onResume()
    }

    override fun onStart() {
        ActivityMethodWeaver_onStart()
    }

    /**
     * Private bridges to the base lifecycle methods, so the static companion functions can invoke
     * super on an instance.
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

    // Entry points for the woven lifecycle timing hooks
    companion object {
        /**
         * JvmStatic gives the weaver functions plain static entry points to call.
         */
        @JvmStatic
        fun callSuperOnCreate(activity: MerchantPhotoTaskResultActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: MerchantPhotoTaskResultActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: MerchantPhotoTaskResultActivity) {
            activity.superOnResume()
        }
    }
}
